package com.dordeno.xiaoying.model;

/**
 * One clip of the storyboard, as IVideoEditorController.getClipModel gives it.
 */
public class ClipModel {
}

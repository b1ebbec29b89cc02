package com.dordeno.xiaoying.common.model;

/**
 * A trim range as IVideoEditorController.insertClip takes it.
 */
public class Range {
}

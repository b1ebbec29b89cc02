package com.dordeno.xiaoying.common;

/**
 * A video size as IVideoEditorController takes it.
 */
public class MSize {
}

/*
 * Declares an editor contract with no behavior of its own. It covers index-based clip access (get,
 * insert with a trim Range, delete, count, and a position change taking an offset and a current
 * index) and a file check. It also covers a resolution update from an MSize, creation of
 * QSessionStream objects for a clip range or a single QClip, background-music volume and mix
 * updates, and status queries. Every mutating call returns a boolean.
 */
package com.dordeno.xiaoying.videoeditor;

import com.dordeno.xiaoying.common.MSize;
import com.dordeno.xiaoying.common.model.Range;
import com.dordeno.xiaoying.model.ClipModel;

import xiaoying.engine.base.QSessionStream;
import xiaoying.engine.clip.QClip;

public interface IVideoEditorController {
    public ClipModel getClipModel(int index);

    public boolean delClip(int index);

    public boolean isFileValid(String filepath);

    public boolean insertClip(int index, String filepath, Range trimRange);

    public boolean updateStoryBoardResolution(MSize videoSize);

    public boolean changePosition(int offset, int curIndex);

    public QSessionStream createStoryboardStream(MSize videoSize, Object iStyle, int nClipPlayStart, int nClipPlayEnd);

    public QSessionStream createClipSream(MSize videoSize, QClip clip, Object iStyle, int stateflag);

    public boolean updateBGMEffectVolMixPersent(int nVolume, int nMixPersent);

    public boolean updateBGMEffect();

    public int getClipCount();

    public boolean isCoverExist();

    public boolean isHWCodecUsed();

    public String getAppliedThemeStyle();

    public boolean isThemeApplied();

    public boolean isBGMusicSetted();
}

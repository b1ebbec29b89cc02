/*
 * Stand-in for the video engine's clip type, named in IVideoEditorController's signatures. The
 * engine is not to be had here; nothing calls its members.
 */
package xiaoying.engine.clip;

public class QClip {
}

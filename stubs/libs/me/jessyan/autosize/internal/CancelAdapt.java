// Stand-in for AndroidAutoSize's CancelAdapt marker (me.jessyan.autosize.internal, me.jessyan:autosize
// 1.2.1), not served here: an Activity implementing it asks AutoSize not to rescale it. There is no
// AutoSize here, so nothing reads it.
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}

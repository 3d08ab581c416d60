// Stand-in for me.jessyan.autosize.internal.CancelAdapt of AndroidAutoSize (not served by any
// registry): a marker for screens that keep the system density.
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}

// Stand-in for com.umeng.umverify.view.UMAbstractPnsViewDelegate of Umeng one-tap login (uverify,
// not served by any registry): wires the views of a layout registered for the auth page. It
// declares no fields, so the app's anonymous subclasses keep seeing their outer class's fields.
package com.umeng.umverify.view;

import android.view.View;

public abstract class UMAbstractPnsViewDelegate {

    public abstract void onViewCreated(View view);

    /**
     * Finds a view of the registered layout. This stand-in shows no auth page of its own (the
     * token comes at once), so no layout is inflated and there is nothing to find.
     */
    public View findViewById(int id) {
        return null;
    }
}

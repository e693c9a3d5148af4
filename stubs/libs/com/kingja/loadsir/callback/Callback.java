// Stand-in for LoadSir 1.3.8 (com.kingja.loadsir:loadsir), not served here: com.kingja.loadsir.callback.Callback,
// one page state (loading, error, empty...) given by the layout it shows.
package com.kingja.loadsir.callback;

import java.io.Serializable;

public abstract class Callback implements Serializable {
    /** The layout resource shown for this state. */
    protected abstract int onCreateView();
}

// Stand-in for the TSnackbar library's R class (the library is not served by any registry): the one
// id that callers look up in the bar's view.
package com.androidadvance.topsnackbar;

public final class R {
    public static final class id {
        /** The bar's text view; the stand-in gives it the framework's message id. */
        public static final int snackbar_text = android.R.id.message;
    }
}

package com.dorridex.sdek.core.mvp.viewcommand;

import androidx.annotation.NonNull;

/**
 * One action of a presenter on a view.
 */
public interface ViewCommand<View> {
    void execute(@NonNull View view);
}

package com.dorridex.sdek.core.mvp.viewcommand;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Runs commands on the active views. Commands with history are kept and applied again to each view
 * that becomes active later, so a view bound late ends in the same state as the others.
 */
public final class ViewCommandState<View> {
    private final List<ViewCommand<View>> mHistory = new ArrayList<>();

    public void addCommand(@NonNull final ViewCommand<View> command, @NonNull final Collection<View> activeViews) {
        mHistory.add(command);
        addCommandNoHistory(command, activeViews);
    }

    public void addCommandNoHistory(@NonNull final ViewCommand<View> command, @NonNull final Collection<View> activeViews) {
        for (View view : new ArrayList<>(activeViews)) {
            command.execute(view);
        }
    }

    public void apply(@NonNull final View view) {
        for (ViewCommand<View> command : new ArrayList<>(mHistory)) {
            command.execute(view);
        }
    }
}

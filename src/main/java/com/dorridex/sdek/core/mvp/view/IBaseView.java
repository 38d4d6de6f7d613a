package com.dorridex.sdek.core.mvp.view;

import androidx.annotation.NonNull;

import com.dorridex.sdek.core.mvp.screenmodel.BaseScreenModel;

/**
 * A view bound to a BasePresenter. It receives the presenter's screen model once bound.
 */
public interface IBaseView {
    void setScreenModel(@NonNull BaseScreenModel screenModel);
}

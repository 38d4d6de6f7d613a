/*
 * Tells the presenter library how to fill ChatFragment's presenter. It declares one field,
 * chatPresenter, of LOCAL type with no tag. providePresenter supplies a fresh ChatPresenter, and
 * bind stores it by writing the field directly.
 */
package com.selvatec.chatsdk.mvp;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class ChatFragment$$PresentersBinder extends PresenterBinder<ChatFragment> {

    public class chatPresenterBinder extends PresenterField<ChatFragment> {
        public chatPresenterBinder() {
            super("chatPresenter", com.arellomobile.mvp.presenter.PresenterType.LOCAL, null, ChatPresenter.class);
        }

        @Override
        public void bind(ChatFragment target, MvpPresenter presenter) {
            // Casts and assigns straight into the field, so ChatFragment.chatPresenter must stay
            // non-private and keep the type ChatPresenter.
            target.chatPresenter = (ChatPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ChatFragment target) {
            return new ChatPresenter();
        }
    }


    @Override
    public List<PresenterField<ChatFragment>> getPresenterFields() {
        List<PresenterField<ChatFragment>> presenters = new ArrayList<>(1);

        presenters.add(new chatPresenterBinder());
        return presenters;
    }
}

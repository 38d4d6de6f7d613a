/*
 * Supplies the MVP framework with the chat view's state holder, returning a new ChatView$$State on
 * each call.
 */
package com.selvatec.chatsdk.mvp;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class ChatPresenter$$ViewStateProvider extends ViewStateProvider {

	@Override
	public MvpViewState<? extends MvpView> getViewState() {
		return new ChatView$$State();
	}
	
}

/*
 * Lists the classes that get their fields set from the shared object graph; DaggerAppComponent
 * implements each inject method.
 */
package com.selvatec.chatsdk.data.di;

import com.selvatec.chatsdk.data.NativeChatApplicationDelegate;
import com.selvatec.chatsdk.mvp.ChatPresenter;
import com.selvatec.chatsdk.mvp.adapter.ChatAdapter;

public interface AppComponent {

    void inject(ChatAdapter adapter);
    void inject(ChatPresenter chatPresenter);
    void inject(NativeChatApplicationDelegate appDelegate);
}

package com.dorridex.sdek.features.chat

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dorridex.sdek.core.model.app.navigation.navdestination.AppNavDestination
import com.dorridex.sdek.core.model.app.navigation.navdestination.AppNavDestinationIntentFactory
import com.selvatec.chatsdk.data.NativeChatApplicationDelegate
import com.selvatec.chatsdk.data.model.config.ColorConfig
import com.selvatec.chatsdk.data.model.config.Config
import com.selvatec.chatsdk.data.model.config.FileUploadSettings
import com.selvatec.chatsdk.data.model.config.GeneralColors
import com.selvatec.chatsdk.data.model.config.MessageButtonColors
import com.selvatec.chatsdk.data.model.config.MessageColors
import com.selvatec.chatsdk.data.model.config.RateSheetColors
import com.selvatec.chatsdk.mvp.ChatFragment

/**
 * The chat host: hands the chat SDK the app's account, colours and this class (the SDK's push
 * opens the app and reports unread messages to it), then shows the SDK's [ChatFragment] under
 * the app's toolbar.
 */
class ChatActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_container_2)
        (findViewById<View>(R.id.toolbar) as Toolbar).title = getString(R.string.chat_title)
        // init stores the account and the config that ChatFragment's delegate reads back in onAttach.
        NativeChatApplicationDelegate(createConfig(context = this)).init(
            this,
            ChatActivity::class.java,
            getString(R.string.chat_company_id),
            getString(R.string.chat_domain),
            null
        )
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragmentContainer, ChatFragment())
                .commit()
        }
    }

    /** Opens the chat for the navigator's [com.dorridex.sdek.features.api.applinks.processors.main.ChatDestination]. */
    companion object : AppNavDestinationIntentFactory {

        private val unreadMessagesData = MutableLiveData(0)

        /** The number of chat messages that arrived while the chat was not on screen. */
        val unreadMessages: LiveData<Int> = unreadMessagesData

        override fun createIntent(context: Context, appNavDestination: AppNavDestination): Intent =
            Intent(context, ChatActivity::class.java)

        /**
         * Called by the chat SDK (by name, on the class that init was given) when the number of
         * unread messages changes: a push came while the chat was hidden, or the chat was opened.
         */
        @JvmStatic
        fun onChangeNumberUnreadMessages(count: Int) {
            unreadMessagesData.postValue(count)
        }

        /** The chat's colours from the app's palette; every way of sending a file is offered. */
        private fun createConfig(context: Context): Config {
            fun color(id: Int) = ContextCompat.getColor(context, id)
            val colorConfig = ColorConfig(
                GeneralColors(color(R.color.white_df), color(R.color.colorPrimary), color(R.color.black), color(R.color.cool_grey)),
                MessageColors(
                    color(R.color.black), color(R.color.black), color(R.color.chat_input_message),
                    color(R.color.chat_output_message), color(R.color.cool_grey), color(R.color.colorPrimary)
                ),
                MessageButtonColors(
                    color(R.color.kelley_green_background), color(R.color.white_df),
                    color(R.color.kelley_green_pressed), color(R.color.white_df)
                ),
                RateSheetColors(color(R.color.colorPrimary), color(R.color.black), color(R.color.kelley_green_background))
            )
            return Config(colorConfig, FileUploadSettings(), false)
        }
    }
}

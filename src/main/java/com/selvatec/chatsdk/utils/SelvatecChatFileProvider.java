/*
 * An AndroidX FileProvider subclass adding no behaviour of its own.
 */
package com.selvatec.chatsdk.utils;

import androidx.core.content.FileProvider;

public class SelvatecChatFileProvider extends FileProvider {
}

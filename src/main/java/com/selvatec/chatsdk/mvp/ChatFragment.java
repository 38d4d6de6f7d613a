/*
 * Runs the chat screen as the view half of a presenter pair. User input (typing, send, rate,
 * attach, menu taps, scrolling to the top) goes to ChatPresenter, and the presenter drives the
 * screen back through the ChatView methods. onCreateView inflates the list, text field and
 * buttons, and onViewCreated wires them. Colors, the rate sheet and the file picker are built
 * later, when the presenter delivers the configuration through initColors and setActionButtons.
 * Several view methods post their work to the UI thread so they can be called from other threads.
 * onResume either resumes the presenter or asks it to restart, depending on first run, connection
 * state and a shared reboot flag.
 */
package com.selvatec.chatsdk.mvp;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Shader;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidadvance.topsnackbar.TSnackbar;
import com.arellomobile.mvp.presenter.InjectPresenter;
import com.selvatec.chatsdk.R;
import com.selvatec.chatsdk.data.NativeChatApplicationDelegate;
import com.selvatec.chatsdk.data.model.ButtonInfo;
import com.selvatec.chatsdk.data.model.MessageContainer;
import com.selvatec.chatsdk.data.model.config.Config;
import com.selvatec.chatsdk.data.model.config.GeneralColors;
import com.selvatec.chatsdk.data.model.config.MessageButtonColors;
import com.selvatec.chatsdk.data.model.config.RateSheetColors;
import com.selvatec.chatsdk.databinding.DialogMessageActionBinding;
import com.selvatec.chatsdk.databinding.DialogRateSheetBinding;
import com.selvatec.chatsdk.databinding.FragmentChatBinding;
import com.selvatec.chatsdk.databinding.PopupActionMenuBinding;
import com.selvatec.chatsdk.mvp.adapter.ActionMenuAdapter;
import com.selvatec.chatsdk.mvp.adapter.ChatAdapter;
import com.selvatec.chatsdk.utils.MvpAppCompatFragment;
import com.selvatec.chatsdk.utils.TextWatcherImpl;
import com.selvatec.chatsdk.utils.TileDrawable;
import com.selvatec.chatsdk.utils.Utils;
import com.selvatec.chatsdk.utils.view.DividerItemDecoration;
import com.selvatec.chatsdk.utils.view.RelativePopupWindow;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.omega_r.omegakeyboard.SoftKeyboard;
import com.dalbera.components.picker.ItemModel;
import com.dalbera.components.picker.PickerDialog;
import com.willy.ratingbar.ScaleRatingBar;

import java.util.ArrayList;
import java.util.List;

public class ChatFragment extends MvpAppCompatFragment implements ChatView,
        SoftKeyboard.Listener, ActionMenuAdapter.ItemClickListener {

    /**
     * Filled by the presenter binder, which assigns this field directly, so it must stay
     * package-visible. reStart is the only method here that null-checks it.
     */
    @InjectPresenter
    ChatPresenter chatPresenter;

    /**
     * Private preference store opened in onCreateView. It holds the flag written by
     * setNotificationsVisibility and is passed to Utils.clearUnreadListener on resume.
     */
    private SharedPreferences preferences;

    // менеджер клавиатуры
    private SoftKeyboard mSoftKeyboard;

    // адаптер истории сообщений
    private ChatAdapter chatAdapter;

    // биндинг для доступа к view
    private FragmentChatBinding binding;
    /**
     * Top error banner, kept between calls so updateErrorMessage can change its text in place.
     * hideConnectionError nulls it, so the next error builds a new one.
     */
    private TSnackbar snackbar;
    /**
     * Action menu popup, built on first use by getActionMenu and then reused with new items.
     */
    private RelativePopupWindow popupActionMenu;

    private ActionMenuAdapter actionMenuAdapter;
    /**
     * Rebuilt on every setActionButtons call and null until the first one, which is why
     * showFileChooser and onRequestPermissionsResult check it.
     */
    private PickerDialog pickerDialog;
    /**
     * Created once by initMessageActionDialog and reused for every message.
     */
    private BottomSheetDialog messageActionsDialog;

    /**
     * Set in onAttach and cleared at the end of onResume, so only the first resume after attach
     * skips the connection check.
     */
    private volatile boolean isFirstRun;
    /**
     * Static, so every ChatFragment instance shares it. When true, the next onResume restarts
     * instead of resuming, and both that branch and onDestroy reset it to false.
     */
    public static volatile boolean isNeedReboot;
    private BottomSheetDialog rateDialog;
    private ScaleRatingBar ratingBar;
    private TextView rateLabel;
    private DialogRateSheetBinding dialogRateSheetBinding;
    private DialogMessageActionBinding dialogMessageActionBinding;
    /**
     * Main-looper handler that carries the delayed rating report. Each exit path of the rate sheet
     * clears its queue first, so a pending report cannot fire after another path has already
     * reported.
     */
    private final Handler rateHandler = new Handler(Looper.getMainLooper());

    // обработчик изменения текста
    private TextWatcherImpl chatTextListener = new TextWatcherImpl() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            super.onTextChanged(s, start, before, count);
            // Each edit is forwarded as the full current text. setText detaches this listener, so
            // text set from code is not forwarded.
            chatPresenter.onTextChanged(s.toString());
        }
    };

    // обработчик скроллинга чат-листа
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
            MessageContainer firstMessage = chatAdapter.getItem(0);
            // Older history is requested only when the list settles with its first row visible.
            // For example, a fling to the top sends one request on reaching IDLE, not one per
            // scroll frame. The null check skips the request when the adapter yields no item at
            // position 0.
            if ((firstVisibleItemPosition == 0) && (firstMessage != null)
                    && (newState == RecyclerView.SCROLL_STATE_IDLE)) {
                chatPresenter.loadPreviousMessages(firstMessage);
            }
        }
    };

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        Log.d("FirebaseMsg", "ChatFragment onAttach() " + ChatFragment.this.toString());
        // Makes the upcoming onResume resume the presenter even if the chat handler is not
        // connected yet.
        isFirstRun = true;
        // The delegate is built with the attached context, and no reference to it is kept here.
        new NativeChatApplicationDelegate(context);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // инициализируем binding
        binding = FragmentChatBinding.inflate(inflater, container, false);
        // onResume and setNotificationsVisibility use this store, so it has to be opened here
        // before they run.
        preferences = getActivity().getSharedPreferences("selvatecChatPreferences", Context.MODE_PRIVATE);
        Log.d("FirebaseMsg", "ChatFragment onCreateView() " + ChatFragment.this.toString());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // инициализируем адаптер, менеджер лэйаута и списка сообщений
        chatAdapter = new ChatAdapter(chatPresenter, binding.recyclerviewChat, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        binding.recyclerviewChat.setLayoutManager(layoutManager);
        binding.recyclerviewChat.setItemViewCacheSize(20);
        // With no item animator, inserts and updates from the adapter appear without animation.
        binding.recyclerviewChat.setItemAnimator(null);
        binding.recyclerviewChat.setAdapter(chatAdapter);
        // Stays attached until the presenter calls disableHistoryLoader, which removes it.
        binding.recyclerviewChat.addOnScrollListener(scrollListener);

        binding.edittextMessage.addTextChangedListener(chatTextListener);
        binding.buttonSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chatPresenter.onSendButtonClick();
            }
        });
        binding.buttonRate.setOnClickListener(v -> chatPresenter.onRateButtonClick(null));
        binding.buttonFileSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chatPresenter.onFileSendButtonClick();
            }
        });

        // запускам менеджер клавиатуры
        mSoftKeyboard = new SoftKeyboard();
        // Reports keyboard open and close changes to onKeyboardChange.
        mSoftKeyboard.start(getActivity());
        mSoftKeyboard.setListener(this);
    }

    @Override
    public void onDestroyView() {
        // Drops the listener and stops the watcher, so it cannot call back into a fragment whose
        // view is gone.
        if (mSoftKeyboard != null) {
            mSoftKeyboard.setListener(null);
            mSoftKeyboard.stop();
            mSoftKeyboard = null;
        }
        super.onDestroyView();
    }

    /**
     * Builds the bottom sheet for rating the chat, colored from the server's rate sheet colors. It
     * is called from initColors, so showRateDialog has nothing to show before the configuration
     * arrives. Every close path reports the current stars to onChatRate cut to an int, so 4.5
     * stars reports 4.
     */
    private void initRateSheet(RateSheetColors rateSheetColors) {
        rateDialog = new BottomSheetDialog(getActivity());
        dialogRateSheetBinding =
                DialogRateSheetBinding.inflate(getActivity().getLayoutInflater(), null, false);

        // задаем цвет шапки
        dialogRateSheetBinding.linearlayoutRateHeader.setBackgroundColor(rateSheetColors.getHeaderBackgroundColor());
        // устанавливаем фоновый паттерн
        TileDrawable backgroundPattern = new TileDrawable(ContextCompat.getDrawable(getContext(), R.drawable.selvatec_chat_ic_background_pattern), Shader.TileMode.REPEAT);
        backgroundPattern.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
        // Alpha 150 of 255 draws the white-tinted pattern at about 59 percent opacity over the
        // header color.
        backgroundPattern.setAlpha(150);
        dialogRateSheetBinding.linearlayoutHeaderContent.setBackground(backgroundPattern);

        // инициализируем rating bar
        ratingBar = dialogRateSheetBinding.ratingbarRate;
        Drawable ratingEmpty = getResources().getDrawable(R.drawable.selvatec_chat_ic_star);
        Drawable ratingFilled = getResources().getDrawable(R.drawable.selvatec_chat_ic_star_filled);
        // Both star drawables get the same rating color, so only the drawables themselves tell
        // empty from filled.
        ratingEmpty.setColorFilter(rateSheetColors.getRatingBarColor(), PorterDuff.Mode.SRC_ATOP);
        ratingFilled.setColorFilter(rateSheetColors.getRatingBarColor(), PorterDuff.Mode.SRC_ATOP);
        ratingBar.setEmptyDrawable(ratingEmpty);
        ratingBar.setFilledDrawable(ratingFilled);

        rateLabel = dialogRateSheetBinding.textviewRate;
        rateLabel.setTextColor(rateSheetColors.getLabelColor());

        // Ratings set from code, such as showRateDialog restoring the last rate, arrive with
        // fromUser false and are ignored.
        ratingBar.setOnRatingChangeListener((baseRatingBar, rating, fromUser) -> {
            // проверяем, что произошло именно пользовательское нажатие
            if (fromUser) {
                // The 500 ms delay keeps the chosen stars on screen before the sheet closes.
                // The handler is bound to the main looper. A newer tap replaces the pending report.
                rateHandler.removeCallbacksAndMessages(null);
                rateHandler.postDelayed(() -> {
                    // ставим результат оценки
                    chatPresenter.onChatRate((int) baseRatingBar.getRating());
                    // dismiss() does not fire the cancel listener set below, so this path reports
                    // the rating once.
                    rateDialog.dismiss();
                }, 500);
            }
        });

        // Reports at once and drops any pending delayed report, so a star tap quickly followed by
        // close still reports only once.
        dialogRateSheetBinding.buttonClose.setOnClickListener(view -> {
            rateHandler.removeCallbacksAndMessages(null);
            // ставим результат оценки
            chatPresenter.onChatRate((int) ratingBar.getRating());
            rateDialog.dismiss();
        });

        // добавляем к диалогу
        rateDialog.setContentView(dialogRateSheetBinding.getRoot());

        // Cancelling the sheet, for example with the back key, also reports the current rating
        // after clearing any pending report.
        rateDialog.setOnCancelListener(dialogInterface -> {
            rateHandler.removeCallbacksAndMessages(null);
            chatPresenter.onChatRate((int) ratingBar.getRating());
        });
    }

    /**
     * Builds the attachment picker from the upload settings, adding only the sources that are not
     * disabled. With all three disabled, the picker gets an empty list. The values 10, 11 and 14
     * are request codes passed back as requestCode to onFileUploadReady, so the presenter can tell
     * which source produced the file.
     */
    private void initFilePicker(Config config) {
        ItemModel itemTakePhoto = getItemModel(10, R.string.selvatec_chat_take_photo, R.drawable.selvatec_chat_ic_camera_black_48dp);
        ItemModel itemOpenGallery = getItemModel(11, R.string.selvatec_chat_open_gallery, R.drawable.selvatec_chat_ic_gallery_black_48dp);
        ItemModel itemChooseFile = getItemModel(14, R.string.selvatec_chat_select_file, R.drawable.selvatec_chat_ic_file_black_48dp);

        ArrayList<ItemModel> items = new ArrayList<>();
        if (!config.fileUploadSettings.disableTakePhoto) {
            items.add(itemTakePhoto);
        }
        if (!config.fileUploadSettings.disableOpenGallery) {
            items.add(itemOpenGallery);
        }
        if (!config.fileUploadSettings.disableChooseFile) {
            items.add(itemChooseFile);
        }

        pickerDialog = new PickerDialog.Builder(this)
                .setDialogStyle(20)
                .setListType(1, 3)
                .setItems(items)
                .create();

        pickerDialog.setOnPickerCloseListener((requestCode, uri, file) -> chatPresenter.onFileUploadReady(file, requestCode, uri));
    }

    private ItemModel getItemModel(int requestCode, @StringRes int name, @DrawableRes int icon) {
        // Every entry uses the accent color from resources, not a color from the server config.
        return new ItemModel(requestCode, getString(name), icon, false, 0, ContextCompat.getColor(getActivity(), R.color.selvatec_chat_colorAccent));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes normally on the first resume after attach, or later while the chat handler is
        // still connected, unless the shared reboot flag is set. Example: returning to the screen
        // after the connection dropped gives isFirstRun false and isConnected false, so the else
        // branch clears the flag and restarts through the presenter.
        if ((isFirstRun || chatPresenter.dataSource.getChatHandler().isConnected()) && !isNeedReboot) {
            // Unread tracking is cleared only on the normal path, before the presenter resumes.
            Utils.clearUnreadListener(preferences, getContext());
            chatPresenter.onResume();
        } else {
            isNeedReboot = false;
            Log.d("FirebaseMsg", "ChatFragment reStart() " + ChatFragment.this.toString());
            reStart();
        }
        isFirstRun = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the static flag here keeps a pending reboot request from carrying over to the
        // next fragment instance.
        isNeedReboot = false;
        Log.d("FirebaseMsg", "ChatFragment onDestroy()" + ChatFragment.this.toString());
    }

    public void reStart() {
        if (chatPresenter != null) {
            Handler mainHandler = new Handler(Looper.getMainLooper());
            // Posted to the main looper instead of called inline, so the presenter restart runs
            // after the current callback, such as onResume, has returned. Without a presenter
            // nothing is posted.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    chatPresenter.reStart(ChatFragment.this);
                }
            });

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // вызываем в презентера метод onPause
        chatPresenter.onPause();
    }

    @Override
    public void setNotificationsVisibility(boolean need) {
        // apply() updates the in-memory value at once and writes it to disk in the background.
        preferences.edit().putBoolean("needToShowNotification", need).apply();
    }

    public void setText(String text) {
        // The listener is detached during the update so text set from code is not echoed to
        // presenter.onTextChanged. Clearing first and then appending replaces the whole content
        // with text.
        binding.edittextMessage.removeTextChangedListener(chatTextListener);
        binding.edittextMessage.setText("");
        binding.edittextMessage.append(text);
        binding.edittextMessage.addTextChangedListener(chatTextListener);
    }

    @Override
    public void clearText() {
        setText("");
    }

    @Override
    public void initColors(Config config) {
        GeneralColors generalColors = config.getColorConfig().getGeneralColors();

        // задаем цвета для текста ввода сообщения
        binding.edittextMessage.setTextColor(generalColors.getInputTextColor());
        binding.edittextMessage.setHintTextColor(generalColors.getInputHintColor());
        // задаем цвета для кнопок
        binding.buttonSend.getDrawable().setColorFilter(generalColors.getSendButtonColor(), PorterDuff.Mode.SRC_ATOP);
        binding.buttonFileSend.getDrawable().setColorFilter(generalColors.getSendButtonColor(), PorterDuff.Mode.SRC_ATOP);
        binding.buttonMenu.getDrawable().setColorFilter(generalColors.getSendButtonColor(), PorterDuff.Mode.SRC_ATOP);

        // задаем цвета для прелоадера
        binding.linearlayoutMessagesPreloader.setBackgroundColor(generalColors.getChatBackgroundColor());

        // задаем цвет для iconки оценки
        binding.buttonRate.getDrawable().setColorFilter(generalColors.getSendButtonColor(), PorterDuff.Mode.SRC_ATOP);

        // With a pattern, setPatternBackground paints the outer layout and sets the content and
        // action areas to white instead of the configured chat background color.
        if (config.hasChatBackgroundPattern()) {
            setPatternBackground();
        } else {
            // задаем цвет фона
            binding.linearlayoutContent.setBackgroundColor(generalColors.getChatBackgroundColor());
        }

        initRateSheet(config.getColorConfig().getRateSheetColors());
    }

    private void setPatternBackground() {
        TileDrawable backgroundPattern = new TileDrawable(ContextCompat.getDrawable(getContext(), R.drawable.selvatec_chat_ic_background_pattern), Shader.TileMode.REPEAT);
        backgroundPattern.setColorFilter(new PorterDuffColorFilter(getResources().getColor(R.color.selvatec_chat_pattern_grey), PorterDuff.Mode.SRC_ATOP));
        // Alpha 100 of 255 draws the grey-tinted tiles at about 39 percent opacity.
        backgroundPattern.setAlpha(100);
        binding.coordinatorlayoutContent.setBackground(backgroundPattern);
        binding.linearlayoutContent.setBackgroundColor(Color.WHITE);
        binding.linearlayoutActions.setBackgroundColor(Color.WHITE);
    }

    @Override
    public void updateMessage(final MessageContainer messageContainer) {
        // Runs on the UI thread so the presenter may call it from another thread. The scroll
        // targets the last row, so with 10 items it goes to position 9.
        getActivity().runOnUiThread(() -> {
            // добавляем сообщение и скроллим в конец, если сообщение действительно добавилось
            if (chatAdapter.updateMessage(messageContainer)) {
                binding.recyclerviewChat.scrollToPosition(chatAdapter.getItemCount() - 1);
            }
        });
    }

    @Override
    public void addHistoryMessages(List<MessageContainer> messageContainers) {
        // Unlike updateMessage, this calls the adapter directly on the caller's thread.
        chatAdapter.addHistoryMessages(messageContainers);
    }

    @Override
    public void showConnectionError(final int connectionErrorState) {
        // connectionErrorState is a string resource id and is shown as the banner text.
        getActivity().runOnUiThread(() -> {
            // создаем / обновляем сообщение и отображаем его
            updateErrorMessage(connectionErrorState);
        });
    }

    @Override
    public void hideConnectionError() {
        // прячем сообщение
        if (snackbar != null) {
            snackbar.dismiss();
            snackbar = null;
        }
    }

    @Override
    public void showMessageActionDialog(MessageContainer messageContainer) {
        // показываем экшн по сообщению
        initMessageActionDialog(messageContainer);
    }

    @Override
    public void deleteMessage(MessageContainer messageContainer) {
        chatAdapter.deleteMessage(messageContainer);
    }

    @Override
    public void showImageScreen(String imageUrl) {
        startActivity(ImageActivity.create(getActivity(), imageUrl));
    }

    @Override
    public void showBrowser(String url) {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW);
        browserIntent.setData(Uri.parse(url));
        startActivity(browserIntent);
    }

    @Override
    public void showFileChooser() {
        // The picker is built when the server's setup arrives; until then there is nothing to show.
        if (pickerDialog != null) pickerDialog.show();
    }

    public void showError(int error) {
        // error is a string resource id, and the toast uses the long duration.
        Toast.makeText(getActivity(), getString(error), Toast.LENGTH_LONG).show();
    }

    @Override
    public void showError(int error, String filename) {
        // The resource text is a format pattern filled with filename through String.format.
        String message = String.format(getString(error), filename);
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void disableHistoryLoader() {
        // Stops both the adapter's history state and the scroll trigger, so reaching the top no
        // longer asks for previous messages.
        chatAdapter.setHistoryEnabled(false);
        binding.recyclerviewChat.removeOnScrollListener(scrollListener);
    }

    @Override
    public void showRateDialog(int lastRate, String lastOriginator) {
        // An empty originator skips the dialog. Otherwise the dialog opens only if initColors has
        // built it and it is not already showing. It starts at the last rating, and the label
        // shows the bot text for originator "bot" and the agent text for any other value.
        if (!lastOriginator.isEmpty()) {
            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> {
                    if (rateDialog != null && !rateDialog.isShowing()) {
                        ratingBar.setRating(lastRate);
                        rateLabel.setText(lastOriginator.equals("bot") ? R.string.selvatec_chat_rate_bot : R.string.selvatec_chat_rate_agent);
                        rateDialog.show();
                    }
                });
            }
        }
    }

    @Override
    public void setActionButtons(List<ButtonInfo> actionButtons, Config config) {
        getActivity().runOnUiThread(() -> {
            // The picker is rebuilt on every call, so a new upload config applies the next time
            // showFileChooser runs.
            initFilePicker(config);

            // A non-null list, even an empty one, shows the menu button in place of the file
            // button. A null list hides the menu and shows the file button unless sending files is
            // disabled.
            if (actionButtons != null) {
                // показываем кнопку меню и кнопки действий
                binding.buttonMenu.setOnClickListener(v -> {
                    // The popup is fetched at tap time, so it is built on the first tap and
                    // refreshed with these buttons on each later tap.
                    getActionMenu(actionButtons, config.getColorConfig().getMessageButtonColors())
                            .showOnTop(binding.buttonMenu);
                });
                // убираем кнопки отправки файлов
                binding.buttonFileSend.setVisibility(View.GONE);
                binding.buttonMenu.setVisibility(View.VISIBLE);
            } else {
                // убираем кнопки действий
                binding.buttonMenu.setVisibility(View.GONE);

                if (config.fileUploadSettings.disableSendingFiles) {
                    binding.buttonFileSend.setVisibility(View.GONE);
                } else {
                    binding.buttonFileSend.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void setRateButtonAvailability(boolean isAvailable) {
        getActivity().runOnUiThread(() -> binding.buttonRate.setVisibility(isAvailable ? View.VISIBLE : View.GONE));
    }

    @Override
    public void showTypingMessage() {
        chatAdapter.showTypingMessage();
    }

    @Override
    public void hideTypingMessage() {
        chatAdapter.hideTypingMessage();
    }

    @Override
    public void onAgentConnected(String title, String agentName, String agentPhotoPath, String timestamp) {
        // Operator join and leave notices are added on the UI thread, like updateMessage.
        getActivity().runOnUiThread(() ->
                chatAdapter.joinedOperator(title, agentName, agentPhotoPath, timestamp));
    }

    @Override
    public void onAgentDisconnected(String title, String timestamp) {
        getActivity().runOnUiThread(() ->
                chatAdapter.disconnectedOperator(title, timestamp));
    }

    /**
     * The popup, its adapter, divider and transparent background are built only once. Later calls
     * just hand the current buttons to the adapter. Utils.fillSystemButtonNames runs on the list
     * before either path.
     */
    private RelativePopupWindow getActionMenu(List<ButtonInfo> buttons, MessageButtonColors messageButtonColors) {
        // заполняем названия системных кнопок
        Utils.fillSystemButtonNames(getContext(), buttons);

        if (popupActionMenu == null) {
            LayoutInflater inflater = getActivity().getLayoutInflater();
            // This local binding is the popup's own layout and shadows the fragment's binding
            // field.
            PopupActionMenuBinding binding = PopupActionMenuBinding.inflate(inflater);

            actionMenuAdapter = new ActionMenuAdapter(inflater, buttons, messageButtonColors);
            // The fragment is registered as item listener once, so onActionMenuItemClick receives
            // clicks from every later item list.
            actionMenuAdapter.addItemClickListener(this);
            binding.recyclerviewActionMenu.setAdapter(actionMenuAdapter);
            binding.recyclerviewActionMenu.addItemDecoration(
                    new DividerItemDecoration(getContext(), R.drawable.selvatec_chat_divider));
            popupActionMenu = new RelativePopupWindow(binding.getRoot());
            popupActionMenu.setAnimationStyle(android.R.style.Animation_Dialog);
            popupActionMenu.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        actionMenuAdapter.setItems(buttons);
        return popupActionMenu;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results go to the picker, which exists only after setActionButtons has run.
        if (pickerDialog != null) pickerDialog.onPermissionsResult(requestCode, permissions, grantResults);
    }

    private void initMessageActionDialog(MessageContainer messageContainer) {
        // Built once and reused. The click listeners are set again on each call so they act on the
        // message passed this time, not an earlier one.
        if (messageActionsDialog == null) {
            messageActionsDialog = new BottomSheetDialog(getContext());
            dialogMessageActionBinding =
                    DialogMessageActionBinding.inflate(LayoutInflater.from(getContext()), null, false);
            messageActionsDialog.setContentView(dialogMessageActionBinding.getRoot());
        }

        TextView tvRepeat = messageActionsDialog.findViewById(R.id.textview_repeat);
        TextView tvDelete = messageActionsDialog.findViewById(R.id.textview_delete);

        tvRepeat.setOnClickListener(v -> {
            chatPresenter.onRepeatActionClicked(messageContainer);
            messageActionsDialog.dismiss();
        });

        tvDelete.setOnClickListener(v -> {
            chatPresenter.onDeleteActionClicked(messageContainer);
            messageActionsDialog.dismiss();
        });

        messageActionsDialog.show();
    }

    private void updateErrorMessage(@StringRes int messageRes) {
        // The banner is created with the first message and reused, and later calls only restyle it
        // and replace its text.
        if (snackbar == null) {
            snackbar = TSnackbar.make(binding.coordinatorlayoutContent, messageRes, TSnackbar.LENGTH_INDEFINITE);
        }

        View snackbarView = snackbar.getView();
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) snackbarView.getLayoutParams();
        // FILL_HORIZONTAL stretches the banner across the full width of the coordinator layout.
        params.gravity = Gravity.FILL_HORIZONTAL;
        snackbarView.setLayoutParams(params);
        snackbarView.setBackgroundColor(Color.RED);
        TextView textView =
                snackbarView.findViewById(com.androidadvance.topsnackbar.R.id.snackbar_text);
        // Longer error texts wrap over up to four lines.
        textView.setMaxLines(4);
        textView.setText(messageRes);
        textView.setTextColor(Color.WHITE);

        // Skipped when the banner is already visible, so a new error state only changes the text.
        if (!snackbar.isShown()) {
            snackbar.show();
        }
    }

    // реалзия событий клавиатуры
    @Override
    public void onKeyboardChange(boolean isOpened) {
        // При открытии клавиатуры прокручиваем список сообщений к последнему элементу
        if (isOpened) {
            // With 25 messages this scrolls to position 24, so the newest message stays visible
            // above the keyboard.
            binding.recyclerviewChat.scrollToPosition(chatAdapter.getItemCount() - 1);
        }
    }

    @Override
    public void onActionMenuItemClick(ButtonInfo buttonInfo) {
        chatPresenter.onActionButtonClick(buttonInfo);
        // popupActionMenu is set whenever this runs, because the fragment is registered as
        // listener only in the block that builds the popup.
        popupActionMenu.dismiss();
    }
}

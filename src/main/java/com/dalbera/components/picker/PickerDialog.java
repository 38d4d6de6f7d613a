/*
 * Shows a bottom sheet of source items set up through Builder; a tap dismisses the sheet and hands
 * the item's type to pick. pick stores the type in pendingType. For a camera type without the
 * permission, it asks the host fragment and stops. Otherwise it builds a capture or content intent
 * and adds a headless ResultFragment under the host, which launches that intent. The result comes
 * back through onResult. It reports the prepared capture file and uri when pick made one,
 * otherwise the returned data uri. pendingType, captureUri and captureFile are the state that pick
 * and onResult share.
 */
package com.dalbera.components.picker;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet listing file sources. A chosen source is opened (camera sources ask for the camera
 * permission first, via the host fragment) and its result reaches the close listener as
 * (request code, content uri, captured file or null).
 */
public class PickerDialog {

    /**
     * pick passes the type as the permission request code, and onPermissionsResult compares that
     * code with pendingType, so these values double as request codes.
     */
    public static final int TYPE_PHOTO = 10, TYPE_GALLERY = 11, TYPE_VIDEO = 12, TYPE_VIDEO_GALLERY = 13, TYPE_FILE = 14;
    /** setListType: items as a list, or as a grid of the given column count. */
    public static final int LIST = 0, GRID = 1;
    /** setDialogStyle: the light bottom sheet theme; any other value gives the dark one. */
    public static final int STYLE_LIGHT = 20;

    /** Receives the picked content. */
    public interface OnPickerCloseListener {
        void onPickerClosed(int requestCode, Uri uri, File file);
    }

    private final Fragment fragment;
    /**
     * With no Builder calls, dialogStyle 0 is not STYLE_LIGHT (20), so the sheet is dark, and
     * listType 0 (LIST) gives a vertical list.
     */
    private int dialogStyle, listType, columns = 1;
    private List<ItemModel> items = new ArrayList<>();
    private OnPickerCloseListener listener;
    /**
     * The type of the last pick, kept for the permission answer and passed to the listener as its
     * request code.
     */
    private int pendingType;
    private Uri captureUri;
    /**
     * Set only by camera picks and reset to null by content picks; onResult uses it to tell the
     * two apart.
     */
    private File captureFile;

    private PickerDialog(Fragment fragment) {
        this.fragment = fragment;
    }

    public void setOnPickerCloseListener(OnPickerCloseListener listener) {
        this.listener = listener;
    }

    public void show() {
        // requireContext throws when the host fragment is not attached, so show must run while it
        // is.
        Context context = fragment.requireContext();
        BottomSheetDialog dialog = new BottomSheetDialog(context, dialogStyle == STYLE_LIGHT
                ? R.style.Theme_Design_Light_BottomSheetDialog : R.style.Theme_Design_BottomSheetDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.selvatec_picker_dialog_picker, null);
        RecyclerView list = view.findViewById(R.id.pickerItems);
        // columns becomes the span count only for GRID; any other listType gives a vertical list.
        list.setLayoutManager(listType == GRID ? new GridLayoutManager(context, columns) : new LinearLayoutManager(context));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass around
                // the inflated item view.
                return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(listType == GRID
                        ? R.layout.selvatec_picker_item_picker_grid : R.layout.selvatec_picker_item_picker_list, parent, false)) {};
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ItemModel item = items.get(position);
                ImageView icon = holder.itemView.findViewById(R.id.icon);
                icon.setImageResource(item.icon);
                if (item.hasBackground) {
                    // backgroundType 0 gives a circle, 1 a rounded square, and any other value a
                    // square.
                    icon.setBackgroundResource(item.backgroundType == 0 ? R.drawable.selvatec_picker_bg_circle
                            : item.backgroundType == 1 ? R.drawable.selvatec_picker_bg_rounded_square : R.drawable.selvatec_picker_bg_square);
                    // mutate gives this view its own drawable state, so the tint does not spread
                    // to other views using the same resource.
                    icon.getBackground().mutate().setTint(item.color);
                    // On a tinted background the icon is drawn white; without a background the
                    // item colour tints the icon itself.
                    icon.setColorFilter(Color.WHITE);
                } else {
                    icon.setColorFilter(item.color);
                }
                ((TextView) holder.itemView.findViewById(R.id.label)).setText(item.label);
                holder.itemView.setOnClickListener(v -> {
                    dialog.dismiss();
                    pick(item.type);
                });
            }

            @Override
            public int getItemCount() {
                return items.size();
            }
        });
        dialog.setContentView(view);
        dialog.show();
    }

    private void pick(int type) {
        pendingType = type;
        // Only TYPE_PHOTO and TYPE_VIDEO use the camera; 11, 13, 14 or any other type opens a
        // content chooser.
        boolean camera = type == TYPE_PHOTO || type == TYPE_VIDEO;
        if (camera && ContextCompat.checkSelfPermission(fragment.requireContext(), Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            // The host must forward the answer to onPermissionsResult, which calls pick again with
            // the same type once the permission is granted.
            fragment.requestPermissions(new String[]{Manifest.permission.CAMERA}, type);
            return;
        }
        Intent intent;
        if (camera) {
            Context context = fragment.requireContext();
            // The name is the current time in milliseconds plus .jpg for a photo or .mp4 for a
            // video, so two picks in the same millisecond share a file.
            captureFile = new File(context.getExternalCacheDir(), System.currentTimeMillis() + (type == TYPE_PHOTO ? ".jpg" : ".mp4"));
            // The authority is the package name plus a fixed suffix; getUriForFile throws unless a
            // FileProvider with that authority covers this path.
            captureUri = FileProvider.getUriForFile(context, context.getPackageName() + ".selvatec.chatsdk.fileprovider", captureFile);
            // The capture app writes into captureUri, and the write grant lets it open that uri.
            intent = new Intent(type == TYPE_PHOTO ? MediaStore.ACTION_IMAGE_CAPTURE : MediaStore.ACTION_VIDEO_CAPTURE)
                    .putExtra(MediaStore.EXTRA_OUTPUT, captureUri)
                    .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            captureFile = null;
            // MIME filter: images for 11, videos for 13, and anything for 14 or any other type.
            intent = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE)
                    .setType(type == TYPE_GALLERY ? "image/*" : type == TYPE_VIDEO_GALLERY ? "video/*" : "*/*");
        }
        // The fragment gets the picker and the intent as fields before it is added; commitNow adds
        // it at once, so its onCreate starts the intent.
        ResultFragment result = new ResultFragment();
        result.picker = this;
        result.intent = intent;
        fragment.getChildFragmentManager().beginTransaction().add(result, "selvatec_picker").commitNow();
    }

    /** To be called from the host fragment's onRequestPermissionsResult; a granted camera opens. */
    public void onPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The flow reopens only when the answer matches the pending type and the first result is a
        // grant. For example, code 10 with a grant calls pick(10), which now passes the permission
        // check. A refusal does nothing.
        if (requestCode == pendingType && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            pick(requestCode);
        }
    }

    void onResult(int resultCode, Intent data) {
        // A non-OK result, or no listener, reports nothing.
        if (resultCode != Activity.RESULT_OK || listener == null) return;
        // A camera pick reports its own uri and file and ignores the returned intent; a content
        // pick needs a data uri, else nothing is reported.
        if (captureFile != null) {
            listener.onPickerClosed(pendingType, captureUri, captureFile);
        } else if (data != null && data.getData() != null) {
            listener.onPickerClosed(pendingType, data.getData(), null);
        }
    }

    /** Headless child fragment that starts the source activity and takes its result. */
    public static class ResultFragment extends Fragment {
        PickerDialog picker;
        Intent intent;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Only pick sets intent. A fragment the system re-creates has null fields, so it
            // starts nothing.
            if (intent != null) startActivityForResult(intent, 1);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            // picker is null in a re-created fragment, so the result is dropped then.
            if (picker != null) picker.onResult(resultCode, data);
            // The fragment removes itself after one result; commitAllowingStateLoss lets the
            // removal run even after the host's state is saved.
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }

    /** Collects the picker's settings. */
    public static class Builder {
        private final PickerDialog dialog;

        public Builder(Fragment fragment) {
            // The builder writes the dialog's fields directly, and create returns this same
            // instance.
            dialog = new PickerDialog(fragment);
        }

        public Builder setDialogStyle(int style) {
            dialog.dialogStyle = style;
            return this;
        }

        /**
         * columns is stored for any type but read only with GRID.
         */
        public Builder setListType(int type, int columns) {
            dialog.listType = type;
            dialog.columns = columns;
            return this;
        }

        public Builder setItems(List<ItemModel> items) {
            // The list is kept by reference; the adapter reads its size and items at bind time.
            dialog.items = items;
            return this;
        }

        public PickerDialog create() {
            return dialog;
        }
    }
}

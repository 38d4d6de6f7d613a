/*
 * Keeps a shipping sender or receiver step's views in step with its ShippingPersonScreenModel in
 * both directions. The model's observable fields are registered as local fields, and a change to
 * any of them marks a single dirty flag and schedules executeBindings, which copies every value
 * into the views again. Text watchers and check-box listeners, attached once in the constructor,
 * write user input back into the same observables. The setText and setChecked helpers skip values
 * that are already shown, so a write-back round trip settles instead of repeating.
 */
package com.dorridex.sdek.databinding;

import android.text.Editable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;

import com.dorridex.sdek.apk.R;
import com.dorridex.sdek.ui.shipping_create.step.model.ShippingPersonScreenModel;
import com.selvatec.chatsdk.utils.TextWatcherImpl;

/**
 * The views of a sender or receiver step (view_shipping_step_5 and _6 have the same ones) and
 * their binding to the step's {@link ShippingPersonScreenModel} (variable screenModel): texts,
 * check boxes and the progress follow the model, the name fields and check boxes write back to it,
 * and the open step shows its full part while a closed one shows its summary.
 */
public abstract class ShippingPersonStepBinding extends ViewDataBinding {
    /** Each view that the steps use, by id, at its place in mapBindings' result (0 is the root). */
    protected static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Slot of the progress frame, after the 14 ids placed at slots 1 to 14; the bindings array
     * must therefore hold at least VIEW_COUNT + 1 entries.
     */
    protected static final int VIEW_COUNT = 15;

    static {
        int[] ids = {R.id.shortStep, R.id.shortStepSummary, R.id.fullStep, R.id.city, R.id.changeOrderParameters,
                R.id.office, R.id.chooseOffice, R.id.street, R.id.firstNameEditText, R.id.lastNameEditText,
                R.id.enterPhoneNumberViewContainer, R.id.saveOffice, R.id.savePersonalData, R.id.next};
        for (int i = 0; i < ids.length; i++) {
            // ids[i] goes to slot i + 1 because slot 0 is the root: shortStep lands at 1 and next
            // at 14.
            sViewsWithIds.put(ids[i], i + 1);
        }
        sViewsWithIds.put(R.id.fullViewProgressFrame, VIEW_COUNT);
    }

    @NonNull public final ViewDataBinding shortStep;
    @NonNull public final TextView shortStepSummary;
    @NonNull public final View fullStep;
    @NonNull public final TextView city;
    @NonNull public final Button changeOrderParameters;
    @NonNull public final TextView office;
    @NonNull public final Button chooseOffice;
    @NonNull public final TextView street;
    @NonNull public final EditText firstNameEditText;
    @NonNull public final EditText lastNameEditText;
    @NonNull public final FrameLayout enterPhoneNumberViewContainer;
    @NonNull public final CheckBox saveOffice;
    @NonNull public final CheckBox savePersonalData;
    @NonNull public final Button next;
    @NonNull public final ProgressPanelLayoutBinding fullViewProgressFrame;

    @Nullable
    protected ShippingPersonScreenModel mScreenModel;
    /**
     * Starts true, so the binding counts as pending until its first executeBindings.
     */
    private boolean dirty = true;

    protected ShippingPersonStepBinding(Object component, View root, Object[] bindings, ViewDataBinding shortStep) {
        // One local field per observed model field; updateRegistration indices start at 0 and must
        // stay below this count.
        super(component, root, ShippingPersonScreenModel.OBSERVED_FIELD_COUNT);
        // shortStep arrives as its own binding, so the constructor never reads slot 1.
        this.shortStep = shortStep;
        shortStepSummary = (TextView) bindings[2];
        fullStep = (View) bindings[3];
        city = (TextView) bindings[4];
        changeOrderParameters = (Button) bindings[5];
        office = (TextView) bindings[6];
        chooseOffice = (Button) bindings[7];
        street = (TextView) bindings[8];
        firstNameEditText = (EditText) bindings[9];
        lastNameEditText = (EditText) bindings[10];
        enterPhoneNumberViewContainer = (FrameLayout) bindings[11];
        saveOffice = (CheckBox) bindings[12];
        savePersonalData = (CheckBox) bindings[13];
        next = (Button) bindings[14];
        // The progress frame is wrapped in its own binding instead of being cast, and its
        // progressPanel is reached through that binding.
        fullViewProgressFrame = ProgressPanelLayoutBinding.bind((View) bindings[VIEW_COUNT]);
        // true sends this field's text to the model's first name, false sends it to the last name.
        firstNameEditText.addTextChangedListener(writeBack(firstNameEditText, true));
        lastNameEditText.addTextChangedListener(writeBack(lastNameEditText, false));
        saveOffice.setOnCheckedChangeListener((button, checked) -> {
            // The null check drops clicks made before a model is set.
            if (mScreenModel != null) mScreenModel.getSaveOffice().set(checked);
        });
        savePersonalData.setOnCheckedChangeListener((button, checked) -> {
            if (mScreenModel != null) mScreenModel.getSavePersonalData().set(checked);
        });
        setRootTag(root);
    }

    private TextWatcherImpl writeBack(EditText view, boolean firstName) {
        return new TextWatcherImpl() {
            @Override
            public void afterTextChanged(Editable s) {
                // Typing before a model is set changes only the view.
                if (mScreenModel == null) return;
                (firstName ? mScreenModel.getFirstName() : mScreenModel.getLastName()).set(s.toString());
            }
        };
    }

    public void setScreenModel(@Nullable ShippingPersonScreenModel screenModel) {
        mScreenModel = screenModel;
        // Swapping the model marks the views dirty and schedules a pass that registers the new
        // model's fields and copies its values.
        invalidateAll();
    }

    @Nullable
    public ShippingPersonScreenModel getScreenModel() {
        return mScreenModel;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 30 is screenModel in the app mapper's BR names.
        if (variableId != 30) return false;
        // A variable of another type throws ClassCastException; null is accepted and clears the
        // model.
        setScreenModel((ShippingPersonScreenModel) variable);
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirty = true;
        }
        // The rebind is only scheduled; the views change when executeBindings runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads under the same lock that invalidateAll and onFieldChange take.
            return dirty;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            // No matter which field or property changed, the whole binding is marked dirty, and
            // returning true makes the base class schedule a rebind.
            dirty = true;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before the model is read, so a change made during this pass marks the
            // binding dirty again and gets another pass.
            dirty = false;
        }
        ShippingPersonScreenModel model = mScreenModel;
        // With no model the views keep whatever they last showed.
        if (model == null) return;
        Observable[] observed = model.observedFields();
        for (int i = 0; i < observed.length; i++) {
            // Re-registering on each pass moves the listeners to the current model's fields; an
            // observable that is already registered at that index is left as it is.
            updateRegistration(i, observed[i]);
        }
        // true shows fullStep and hides the summary's root; false does the reverse.
        boolean full = model.isFull().get();
        fullStep.setVisibility(full ? View.VISIBLE : View.GONE);
        shortStep.getRoot().setVisibility(full ? View.GONE : View.VISIBLE);
        setText(shortStepSummary, model.summary());
        setText(city, model.getCity().get());
        setText(office, model.getOffice().get());
        setText(street, model.getStreet().get());
        // Round trip: the user types "Ann", afterTextChanged sets firstName to "Ann",
        // onFieldChange marks the binding dirty, and on the next pass setText sees "Ann" already
        // shown and leaves the cursor alone.
        setText(firstNameEditText, model.getFirstName().get());
        setText(lastNameEditText, model.getLastName().get());
        setChecked(saveOffice, model.getSaveOffice().get());
        setChecked(savePersonalData, model.getSavePersonalData().get());
        // The progress panel is visible only while the model is loading; otherwise it is GONE and
        // takes no space.
        fullViewProgressFrame.progressPanel.setVisibility(model.isLoading().get() ? View.VISIBLE : View.GONE);
    }

    /** Sets {@code text} unless the view shows it already, so a field being typed in keeps its cursor. */
    private static void setText(TextView view, CharSequence text) {
        CharSequence shown = view.getText();
        // A null text compares as "", so a null value on an empty field causes no setText call.
        if (!TextUtils.equals(shown, text == null ? "" : text)) view.setText(text);
    }

    private static void setChecked(CheckBox view, boolean checked) {
        // Only a different state is applied; a change fires the listener set in the constructor,
        // which writes the same value to the model.
        if (view.isChecked() != checked) view.setChecked(checked);
    }
}

/*
 * The screen's state lives in two Compose state fields. The subscription writes them on the main
 * thread, so the list or the message recomposes when loading ends. The permission check in
 * onCreate decides whether load runs at once or after the system dialog, and onDestroy disposes
 * the single subscription.
 */
package com.dorridex.sdek.v2.modules.addressbook.ui.addressbook

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.dorridex.sdek.app.SdekApplication
import com.dorridex.sdek.core.ui.IntentStarter
import com.dorridex.sdek.core.ui.common.utils.setTestTag
import com.dorridex.sdek.core.ui.theme.apptheme.AppTheme
import com.dorridex.sdek.v2.modules.addressbook.data.repository.AddressBookRepositoryImpl
import com.dorridex.sdek.v2.modules.addressbook.domain.model.AddressBookItemData
import com.dorridex.sdek.v2.modules.addressbook.domain.model.ContactPhoneSelectedEvent
import com.dorridex.sdek.v2.modules.addressbook.domain.model.ContactType
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

/**
 * The address-book picker: asks for READ_CONTACTS, lists the contacts' phones, and posts the
 * tapped one as a [ContactPhoneSelectedEvent] before it closes. Without the permission it shows
 * why the list is empty.
 */
class AddressBookContactSelectActivity : ComponentActivity() {

    /**
     * Stays empty until a load succeeds, and also stays empty when the load fails.
     */
    private var phones by mutableStateOf<List<AddressBookItemData.Phone>>(emptyList())
    private var message by mutableStateOf<String?>(null)
    /**
     * Starts as an already disposed handle, so onDestroy can dispose it even if load never ran.
     */
    private var loadTask: Disposable = Disposable.disposed()

    /**
     * Built on the first load, with a PhoneNumberUtil instance of its own for this activity.
     */
    private val repository by lazy {
        AddressBookRepositoryImpl(
            context = this,
            phoneNumberUtil = PhoneNumberUtil.createInstance(this),
            contentResolver = contentResolver,
            resources = resources,
        )
    }

    /**
     * Registered as a field initializer because the Activity Result API needs registration before
     * the activity starts. load runs whatever the user answers, and a refusal comes back through
     * the load's error branch as the message.
     */
    private val permissionRequest = registerForActivityResult(ActivityResultContracts.RequestPermission()) { load() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AppTheme {
                message?.let { Text(text = it, modifier = Modifier.padding(24.dp).setTestTag("AddressBookMessage")) }
                LazyColumn {
                    items(phones) { phone ->
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable { onPhoneSelected(phone) }
                                .padding(16.dp)
                                .setTestTag("AddressBookPhone")
                        ) {
                            Text(text = phone.displayName, style = MaterialTheme.typography.body1)
                            // A null label is left out. For example, "+7 900 123-45-67" and
                            // "mobile" are joined as "+7 900 123-45-67  mobile", with two spaces
                            // between them.
                            Text(text = listOfNotNull(phone.formattedPhone, phone.label).joinToString("  "))
                        }
                        Divider()
                    }
                }
            }
        }
        val granted = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) ==
            PackageManager.PERMISSION_GRANTED
        // The system dialog appears only when the permission is not granted yet; otherwise loading
        // starts at once.
        if (granted) load() else permissionRequest.launch(Manifest.permission.READ_CONTACTS)
    }

    override fun onDestroy() {
        loadTask.dispose()
        super.onDestroy()
    }

    private fun load() {
        // The query runs on the io scheduler, and results arrive on the main thread, where the
        // state fields are written.
        loadTask = repository.loadPhones()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { phones = it },
                { message = (application as SdekApplication).errorsHelper().errorMessage(it) }
            )
    }

    private fun onPhoneSelected(phone: AddressBookItemData.Phone) {
        // Posted before finish, so a subscriber on the default bus gets the phone while this
        // activity is still alive. The pick is not returned as an activity result.
        EventBus.getDefault().post(ContactPhoneSelectedEvent(phone))
        finish()
    }

    companion object {
        /** Opens the picker of [contactType] entries through [starter]. */
        fun start(starter: IntentStarter, requestCode: Int, options: Bundle?, contactType: ContactType) {
            // Puts contactType into the intent as a Serializable extra, then passes the intent,
            // requestCode and options to the starter.
            starter.start(
                starter.createIntent(AddressBookContactSelectActivity::class.java).putExtra("contactType", contactType),
                requestCode,
                options
            )
        }
    }
}

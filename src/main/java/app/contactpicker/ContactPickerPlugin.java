/*
 * Lets Dart code pick a phone number from the device contacts, and open this app's system
 * settings, over a method channel. onAttachedToEngine creates the channel, and
 * onAttachedToActivity stores the Activity and registers this object for permission and activity
 * results. A selectContact call parks its Result in pendingResult, asks for READ_CONTACTS where
 * needed, then launches the picker. onRequestPermissionsResult and onActivityResult later answer
 * that Result with null or with a map holding phoneNumber. Only one selection is pending at a
 * time.
 */
package app.contactpicker;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

import java.util.HashMap;
import java.util.Map;

/**
 * Android ContactPickerPlugin
 */
public class ContactPickerPlugin implements FlutterPlugin, ActivityAware, MethodChannel.MethodCallHandler, PluginRegistry.ActivityResultListener, PluginRegistry.RequestPermissionsResultListener {

  /**
   * Static, so every plugin instance shares one Activity; it is set on attach and reattach and
   * cleared on either detach, so picker and settings calls need an attached Activity.
   */
  private static Activity activity;
  /**
   * Request code for the pick Intent; onActivityResult ignores results carrying any other code.
   */
  private static int pickRequestCode = 2015;

  /**
   * The Dart call awaiting a picked contact; each completion path answers it and then sets it back
   * to null.
   */
  private MethodChannel.Result pendingResult;
  private MethodChannel channel;

  private void setupChannel(Context context, BinaryMessenger messenger) {
    channel = new MethodChannel(messenger, "ua.liqpay/native_contact_picker");
    channel.setMethodCallHandler(this);
  }

  /**
   * The picker's answer arrives in onActivityResult under pickRequestCode.
   */
  private void startPicker() {
    Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
    intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
    activity.startActivityForResult(intent, pickRequestCode);
  }

  /**
   * Opens this app's details screen in system settings; NEW_TASK starts it in its own task.
   */
  private void openAppSettings() {
    Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
    Uri uri = Uri.parse("package:" + activity.getPackageName());
    intent.setData(uri);
    intent.addCategory(Intent.CATEGORY_DEFAULT);
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    activity.startActivity(intent);
  }

  /**
   * Only on API R and above is READ_CONTACTS checked and, if missing, requested with code 28,
   * which onRequestPermissionsResult must match; once granted, or on older levels, the picker
   * starts at once.
   */
  private void requestContactPermission() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
      int permissionCheck = activity.checkSelfPermission(Manifest.permission.READ_CONTACTS);

      if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
        activity.requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, 28);
      } else {
        startPicker();
      }
    } else {
      startPicker();
    }
  }

  @TargetApi(Build.VERSION_CODES.ECLAIR)
  @Override
  public boolean onActivityResult(int requestCode, int resultCode, Intent intent) {
    // Returning false marks a result with another request code as not handled here.
    if (requestCode != pickRequestCode) {
      return false;
    }

    // A cancelled pick completes the Dart call with null instead of a map.
    if (resultCode != Activity.RESULT_OK) {
      pendingResult.success(null);
      pendingResult = null;
      return true;
    }

    Map<String, String> contactData = new HashMap<>();

    // The picker may hand the phone number back directly in the extras
    Bundle extras = intent.getExtras();
    if (extras != null) {
      String phone = extras.getString("phone");
      if (phone != null) {
        contactData.put("phoneNumber", phone);

        // The result is answered here, so pendingResult is cleared for the next selectContact call.
        pendingResult.success(contactData);
        pendingResult = null;
        return true;
      }
    }

    // Get the URI
    Uri contactUri = intent.getData();
    // Reads only the NUMBER column of the row the picker returned; if the cursor has no row the
    // map stays empty, so Dart receives an empty map rather than null.
    String[] projection = new String[] { ContactsContract.CommonDataKinds.Phone.NUMBER };

    ContentResolver cr = activity.getContentResolver();
    Cursor cur = cr.query(contactUri, projection, null, null, null);

    if (cur.moveToFirst()) {
      String phoneNumber;
      // A missing column or unreadable value is logged and stored as a null phoneNumber rather
      // than failing the call.
      try {
        int phoneNumberIndex = cur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
        phoneNumber = cur.getString(phoneNumberIndex);
      } catch (Exception e) {
        e.printStackTrace();
        phoneNumber = null;
      }
      contactData.put("phoneNumber", phoneNumber);
    }

    // Closed before answering, on both the row and the no-row path.
    cur.close();

    pendingResult.success(contactData);
    pendingResult = null;
    return true;
  }

  @Override
  public void onAttachedToActivity(ActivityPluginBinding binding) {
    activity = binding.getActivity();
    // Both listeners are needed: the permission answer starts the picker, and the activity result
    // carries the pick back.
    binding.addActivityResultListener(this);
    binding.addRequestPermissionsResultListener(this);
  }

  @Override
  public void onAttachedToEngine(final FlutterPlugin.FlutterPluginBinding binding) {
    setupChannel(binding.getApplicationContext(), binding.getBinaryMessenger());
  }

  @Override
  public void onDetachedFromActivity() {
    activity = null;
  }

  @Override
  public void onDetachedFromActivityForConfigChanges() {
    activity = null;
  }

  @Override
  public void onDetachedFromEngine(FlutterPlugin.FlutterPluginBinding binding) {
    // Removing the handler stops further Dart calls from reaching this instance.
    channel.setMethodCallHandler(null);
    channel = null;
  }

  @TargetApi(Build.VERSION_CODES.ECLAIR)
  @Override
  public void onMethodCall(MethodCall call, MethodChannel.Result result) {

    if (call.method.equals("selectContact")) {
      // A second selectContact fails the earlier call with multiple_requests before replacing it,
      // so each Dart call is answered once.
      if (pendingResult != null) {
        pendingResult.error("multiple_requests", "Cancelled by a second request.", null);
        pendingResult = null;
      }

      pendingResult = result;
      requestContactPermission();

    } else if (call.method.equals("openSettings")) {
      openAppSettings();

      // Answers true as soon as the settings screen is launched, without waiting for the user to
      // return.
      result.success(true);
    } else {
      result.notImplemented();
    }
  }

  @Override
  public void onReattachedToActivityForConfigChanges(ActivityPluginBinding binding) {
    activity = binding.getActivity();
    binding.addActivityResultListener(this);
    binding.addRequestPermissionsResultListener(this);
  }

  @Override
  public boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    // A foreign request returns false; a denied or cancelled one completes the Dart call with null.
    if (requestCode != 28) {
      return false;
    }
    if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
      pendingResult.success(null);
      pendingResult = null;
      return true;
    }
    // On a grant the pending call stays open and is answered later from onActivityResult.
    startPicker();
    return true;
  }
}

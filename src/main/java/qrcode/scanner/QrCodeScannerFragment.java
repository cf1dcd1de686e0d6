/*
 * Camera scanner screen that decodes codes live or from a gallery image and hands the text to its
 * activity, only when the activity implements QrCodeResultListener. With a BarcodeFormat argument
 * it decodes continuously and keeps results of that format; without one it decodes a single result
 * of any format. Title bar items open the image picker, toggle the torch or go back. themeManager
 * and messageHandler are set by QrCodeScannerInjector and must be in place before onCreateView,
 * and the image picker must be registered in onCreate, before any launch.
 */
package qrcode.scanner;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.util.List;

import app.navigation2.ProfileAccountRouter;

import com.google.zxing.ResultPoint;

import theme.ThemeManager;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.android.BaseFragment;
import ua.renlalix.cb.presentation.views.TitleView;
import ua.renlalix.cb.presentation.views.TitleViewItem;
import logging.Logger;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.google.zxing.BarcodeFormat;

public class QrCodeScannerFragment extends BaseFragment {

    /**
     * Prefixed with the canonical class name so the key cannot clash with other entries in the
     * arguments bundle.
     */
    private static final String FORMAT_ARG_KEY = QrCodeScannerFragment.class.getCanonicalName() + ":format";

    private DecoratedBarcodeView barcodeView;
    private TitleView titleView;

    public ActivityResultLauncher<String> imagePicker;

    /**
     * Package-private so QrCodeScannerInjector in the same package can assign it.
     */
    ThemeManager themeManager;

    ProfileAccountRouter messageHandler;

    /**
     * A null Uri means the picker returned nothing. If the image cannot be decoded, decodeStream
     * yields null, decode then throws on it and the catch below shows the warning; a readable
     * image with no QR code instead passes a null result to the listener.
     */
    private void onImageSelected(final Uri imageUri) {
        if (imageUri == null)
            return;

        try {
            final InputStream imageStream = requireContext().getContentResolver().openInputStream(imageUri);

            final Bitmap selectedImage = BitmapFactory.decodeStream(new BufferedInputStream(imageStream));

            final String decodedString = QrCodeImageDecoder.decode(selectedImage);

            // If the activity does not implement the listener, the decoded text is dropped.
            if (requireActivity() instanceof QrCodeResultListener) {
                ((QrCodeResultListener) requireActivity()).onQrCodeResult(decodedString);
            }
        }
        catch (Exception ex) {
            Logger.d(ex);

            messageHandler.showWarning(getString(R.string.qr_code_on_image_not_found_msg));
        }
    }

    /**
     * Any failure, such as the fragment not being attached, is treated as no flash.
     */
    private boolean hasFlash() {
        try {
            final PackageManager pm = requireActivity().getApplicationContext().getPackageManager();
            return pm.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
        }
        catch (Exception ex) {
            return false;
        }
    }

    /**
     * Items are matched by their label text, so these strings must match the ones added in
     * setupTitle. Each torch toggle rebuilds the items with the opposite label and an icon showing
     * the current state; the torch state lives only in these labels.
     */
    private void onTitleItemClick(final TitleViewItem item) {

        final Context context = requireContext();
        if ("menu".equals(item.getText(context))) {
            requireActivity().onBackPressed();
        }
        else if ("flash on".equals(item.getText(context))) {
            barcodeView.setTorchOn();
            titleView.clearItems();
            titleView.addItem(new TitleViewItem("select image", R.drawable.ic_gallery));
            titleView.addItem(new TitleViewItem("flash off", R.drawable.ic_flash_on));
        }
        else if ("flash off".equals(item.getText(context))) {
            barcodeView.setTorchOff();
            titleView.clearItems();
            titleView.addItem(new TitleViewItem("select image", R.drawable.ic_gallery));
            titleView.addItem(new TitleViewItem("flash on", R.drawable.ic_flash_off));
        }
        else if ("select image".equals(item.getText(context))) {
            imagePicker.launch("image/*");
        }
    }

    /**
     * Stores the format as a Serializable argument; a fragment made without this method has no
     * format and falls back to single decoding.
     */
    public static QrCodeScannerFragment newInstance(final BarcodeFormat format){
        Bundle arguments = new Bundle();
        arguments.putSerializable(FORMAT_ARG_KEY, format);

        QrCodeScannerFragment fragment = new QrCodeScannerFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    private void setupTitle(){
        // themeManager must be injected before this runs.
        titleView.setTint(ColorStateList.valueOf(themeManager.getCurrentTheme().getTitleColor()));
        // The flash item is added only when the device reports a camera flash, starting as "flash
        // on" with the off icon.
        titleView.addItem(new TitleViewItem("select image", R.drawable.ic_gallery));
        if (hasFlash()) {
            titleView.addItem(new TitleViewItem("flash on", R.drawable.ic_flash_off));
        }
        titleView.setOnTitleViewItemClickListener(this::onTitleItemClick);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // The Activity Result API requires registration before the fragment starts, which onCreate
        // satisfies.
        imagePicker = registerForActivityResult(
            new androidx.activity.result.contract.ActivityResultContracts.GetContent(),
            this::onImageSelected
        );
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_qr_code_scanner, container, false);

        titleView = view.findViewById(R.id.title_view);
        titleView.setTextColor(themeManager.getCurrentTheme().getTitleColor());

        barcodeView = view.findViewById(R.id.barcode_view);
        // Hides the library's status text over the preview.
        barcodeView.getStatusView().setVisibility(View.GONE);
        // A 1x1 ALPHA_8 bitmap is fully transparent, so the viewfinder draws nothing over the
        // preview as its result image.
        final Bitmap transparentBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8);
        barcodeView.getViewFinder().drawResultBitmap(transparentBitmap);

        // Decoding is wired only for a listener activity; otherwise the preview runs with no
        // callback.
        if (requireActivity() instanceof QrCodeResultListener) {

            if (getArguments() != null && getArguments().containsKey(FORMAT_ARG_KEY)) {
                final BarcodeFormat format = (BarcodeFormat) getArguments().getSerializable(FORMAT_ARG_KEY);

                // The callback fires for every decoded frame, so the same code can reach the
                // listener repeatedly; results of other formats are ignored.
                barcodeView.decodeContinuous(new BarcodeCallback() {
                    @Override
                    public void barcodeResult(BarcodeResult result) {
                        if (result != null && result.getBarcodeFormat() == format) {
                            ((QrCodeResultListener)requireActivity()).onQrCodeResult(result.toString());
                        }
                    }

                    @Override
                    public void possibleResultPoints(List<ResultPoint> resultPoints) {

                    }
                });

                // Each return path calls setupTitle exactly once, so items are never added twice.
                setupTitle();
                return view;
            }

            // decodeSingle delivers the first result of any format and then stops decoding.
            barcodeView.decodeSingle(new BarcodeCallback() {
                @Override
                public void barcodeResult(BarcodeResult b) {

                    ((QrCodeResultListener)requireActivity()).onQrCodeResult(b.toString());

                }

                @Override
                public void possibleResultPoints(List<ResultPoint> list) {

                }
            });
        }

        setupTitle();

        return view;
    }

    @Override
    public void onPause() {
        // The camera is paused whenever the fragment leaves the foreground and resumed in
        // onResume.
        barcodeView.pause();
        super.onPause();
    }

    @Override
    public void onResume() {
        barcodeView.resume();
        super.onResume();
    }
}

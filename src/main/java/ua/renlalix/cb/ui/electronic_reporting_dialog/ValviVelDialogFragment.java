/*
 * Shows one reporting document. The screen has a two-page pager (document and receipts), a title
 * bar action menu, and loading and error states driven by the view model's progress. Actions
 * picked from a SelectDialog are forwarded to the view model. Its events come back through
 * LiveData observers and open child dialogs: delete confirmation, download progress, Smart-ID QR
 * signing and needed settings. Each child dialog answers under a request key owned by this class,
 * through fragment-result listeners registered in onCreate. After a successful delete or sign, the
 * document id is posted to the parent fragment manager and the router navigates back. The injected
 * fields must be set before onCreateView runs.
 */
package ua.renlalix.cb.ui.electronic_reporting_dialog;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ShareCompat;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager2.widget.ViewPager2;

import app.common.actions.SelectDialog;
import app.common.actions.SelectItem;
import app.common.actions.StringItem;
import app.config.SessionData;
import app.messagedialog.MessageDialog;
import app.navigation2.ProfileAccountRouter;
import app.resources.ResourceProvider;

import java.io.File;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import smartid.SmartIdFragment;

import theme.ThemeManager;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.android.BaseFragment;
import ua.renlalix.cb.core.entity.CompanyEntity;
import ua.renlalix.cb.core.entity.ValviVelDocumentEntity;
import ua.renlalix.cb.core.entity.ValviVelSignDataEntity;
import ua.renlalix.cb.databinding.ValviVelDialogBinding;
import ua.renlalix.cb.presentation.core.dialogs.MessageDialogFragment;
import ua.renlalix.cb.presentation.views.TitleViewItem;
import ua.renlalix.cb.ui.electronic_reporting_create.ValviVelCreateNavigator;
import ua.renlalix.cb.ui.smart_id.dialogs.SmartIdSignDialog;

import smartid.SmartIdHelper;

import com.jakewharton.rxbinding3.view.RxView;

public class ValviVelDialogFragment extends BaseFragment {

	public final static String TAG = ValviVelDialogFragment.class.getSimpleName();
	/**
	 * Argument key under which newInstance stores the document; ValviVelDocumentModule
	 * reads the document back with this same key.
	 */
	protected static final String DOCUMENT_KEY = TAG + ":key_document";

	/**
	 * Result keys the parent fragment listens on. Both results carry the id of the deleted or
	 * signed document under DOCUMENT_ID_KEY.
	 */
	public final static String DOCUMENT_ID_KEY = TAG + ":document_id";
	public final static String REQUEST_KEY_DELETE_DOCUMENT = TAG + ":request_key_delete_document";
	public final static String REQUEST_KEY_SIGN_DOCUMENT = TAG + ":request_key_sign_document";

	/**
	 * Request key of the action SelectDialog. It is also the text of the title menu icon added by
	 * updateTitleMenu, which onTitleMenuItemClicked compares against.
	 */
	private static final String KEY_SELECT_ACTION = TAG + ":key_select_action";

	private static final String REQUEST_KEY_CONFIRM_DELETE = TAG + ":request_key_confirm_delete";

	/**
	 * Values carried by the SelectItems built in showActionMenu and matched in
	 * onSelectActionResult; they only need to differ from one another.
	 */
	private static final String RESULT_ACTION_SIGN = TAG + ":result_action_sign";
	private static final String RESULT_ACTION_REMOVE = TAG + ":result_action_remove";
	private static final String RESULT_ACTION_EDIT = TAG + "result_action_edit";
	private static final String RESULT_ACTION_COPY = TAG + "result_action_copy";

	private static final String REQUEST_KEY_SHOW_NEEDED_SETTINGS = TAG + ":req_key_show_needed_settings";
	private static final String RESULT_ACTION_DOWNLOAD_PRINTED_FORM = TAG + ":result_action_download_printed_form";

	/**
	 * Package-private so that ValviVelDialogFragmentMembersInjector can assign them before
	 * onCreateView uses viewModelFactory and themeManager.
	 */
	ViewModelProvider.Factory viewModelFactory;
	SessionData featureToggles;
	ThemeManager themeManager;
	ResourceProvider resourceProvider;
	ProfileAccountRouter router;
	SmartIdHelper smartIdHelper;
	ValviVelCreateNavigator settingsNavigator;
	private ValviVelDialogBinding binding;
	private ValviVelDialogViewModel viewModel;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Registered with this fragment as lifecycle owner, so the listeners stay in place until
		// the fragment itself is destroyed, not just its view.
		getChildFragmentManager().setFragmentResultListener(KEY_SELECT_ACTION, this, this::onSelectActionResult);
		getChildFragmentManager().setFragmentResultListener(REQUEST_KEY_CONFIRM_DELETE, this, this::onConfirmDeleteResult);
		getChildFragmentManager().setFragmentResultListener(REQUEST_KEY_SHOW_NEEDED_SETTINGS, this, this::onNeededSettingsResult);
		getChildFragmentManager().setFragmentResultListener(SmartIdFragment.TAG, this, this::onSignResult);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		viewModel = ViewModelProviders.of(this, viewModelFactory).get(ValviVelDialogViewModel.class);
		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_el_reporting, container, false);
		binding.setTm(themeManager);
		binding.setViewModel(viewModel);
		binding.executePendingBindings();
		binding.setLifecycleOwner(this);

		// setupTitle reads the document name from the view model, so viewModel must be obtained
		// above first.
		setupTitle();
		setupPager();

		// RUNNING shows only the header as a loading indicator. FAILED shows the error container
		// with the state's message. SUCCESS shows the tabs and pager and rebuilds the title menu.
		viewModel.getProgress().observe(getViewLifecycleOwner(), viewState -> {
			switch (viewState.getStatus()) {
				case RUNNING:
					binding.switchButton.setVisibility(View.GONE);
					binding.pager.setVisibility(View.GONE);
					binding.header.setVisibility(View.VISIBLE);
					binding.container.setVisibility(View.GONE);
					break;

				case FAILED:
					binding.switchButton.setVisibility(View.GONE);
					binding.pager.setVisibility(View.GONE);
					binding.header.setVisibility(View.GONE);
					binding.container.setVisibility(View.VISIBLE);
					binding.errorText.setText(viewState.getMessage());
					break;

				case SUCCESS:
					updateTitleMenu();
					// With zero receipts the tab switch is dimmed to half opacity and disabled, so
					// the receipts page can't be reached.
					if (viewModel.getDocumentEntity().getReceiptsTotalCount() == 0) {
						binding.switchButton.setEnabled(false);
						binding.switchButton.setAlpha(0.5f);
					} else {
						binding.switchButton.setEnabled(true);
						binding.switchButton.setAlpha(1.0f);
					}
					binding.switchButton.setVisibility(View.VISIBLE);
					binding.pager.setVisibility(View.VISIBLE);
					binding.header.setVisibility(View.GONE);
					binding.container.setVisibility(View.GONE);
					break;
			}

		});
		// Action progress reuses the same header view as its indicator.
		viewModel.getActionProgress().observe(getViewLifecycleOwner(), this::setProgressVisible);

		// Each click on closeButton asks the view model to retry. The subscription is disposed
		// when the view is destroyed.
		unsubscribeOnDestoyView(RxView.clicks(binding.closeButton)
				.subscribe(clickEvent -> viewModel.sendRetryEvent()));

		viewModel.getOnGetSignDataCompleteEvent()
				.observe(getViewLifecycleOwner(), this::showQrSignDialog);

		viewModel.getShowDeleteConfirmDialogEvent()
				.observe(getViewLifecycleOwner(), this::onShowDeleteConfirmDialog);

		viewModel.getDeleteCompleteEvent()
				.observe(getViewLifecycleOwner(), this::onDeleteComplete);

		viewModel.getDownloadPdfFileStartEvent()
				.observe(getViewLifecycleOwner(), this::showDownloadProgress);

		viewModel.getDownloadPdfFileCompleteEvent()
				.observe(getViewLifecycleOwner(), this::onDownloadComplete);

		viewModel.getDownloadPdfFileErrorEvent()
				.observe(getViewLifecycleOwner(), this::onDownloadError);

		viewModel.init();

		viewModel.getOnNeededSettingsEvent()
				.observe(getViewLifecycleOwner(), this::showNeededSettings);

		return binding.getRoot();
	}

	/**
	 * Returns the download progress dialog shown by showDownloadProgress. Returns null when
	 * nothing is shown under MessageDialog.TAG or the tag holds another type.
	 */
	private MessageDialog findProgressDialog() {
		Fragment fragment = getChildFragmentManager().findFragmentByTag(MessageDialog.TAG);
		if (fragment instanceof MessageDialog) {
			return (MessageDialog) fragment;
		}
		return null;
	}

	/**
	 * Opens reporting settings for the company that newInstance stored under CompanyEntity.TAG.
	 */
	private void onNeededSettingsResult(String requestKey, Bundle result) {
		// 0 is the confirm button of the message dialog
		if (result.getInt(MessageDialogFragment.RESULT_KEY) == 0) {
			final CompanyEntity companyEntity = (CompanyEntity) requireArguments().getSerializable(CompanyEntity.TAG);
			settingsNavigator.openReportingSettings(companyEntity);
		}
	}

	private void onSelectActionResult(String requestKey, Bundle result) {

		// The item's value is one of the RESULT_ACTION_ keys. A null item or an unmatched key does
		// nothing.
		SelectItem item = (StringItem) result.getSerializable(SelectDialog.RESULT_KEY);

		if (item != null) {
			String resultKey = (String) item.value();
			if (RESULT_ACTION_SIGN.equals(resultKey)) {
				viewModel.sign();
			} else if (RESULT_ACTION_REMOVE.equals(resultKey)) {
				viewModel.tryDeleteDocument();
			} else if (RESULT_ACTION_DOWNLOAD_PRINTED_FORM.equals(resultKey)) {
				viewModel.downloadPdf();
			} else if (RESULT_ACTION_EDIT.equals(resultKey)) {
				viewModel.editDocument();
			} else if (RESULT_ACTION_COPY.equals(resultKey)) {
				viewModel.copyDocument();
			}
		}
	}

	private void onConfirmDeleteResult(String requestKey, Bundle result) {
		// 0 is the confirm button, a missing result counts as cancel
		int resultCode = result.getInt(MessageDialogFragment.RESULT_KEY, 1);
		if (resultCode == 0) {
			viewModel.deleteDocument();
		}
	}

	private void setProgressVisible(Boolean visible) {

		if (visible) {
			binding.header.setVisibility(View.VISIBLE);
		} else {
			binding.header.setVisibility(View.GONE);
		}
	}

	private void onShowDeleteConfirmDialog(Void unused) {
		showDeleteConfirmDialog();
	}

	/**
	 * The id is posted before the router leaves this screen, so the parent's
	 * REQUEST_KEY_DELETE_DOCUMENT listener learns which document was removed.
	 */
	private void onDeleteComplete(Void unused) {
		Bundle bundle = new Bundle();
		bundle.putString(DOCUMENT_ID_KEY, viewModel.getDocumentEntity().getId());

		getParentFragmentManager().setFragmentResult(ValviVelDialogFragment.REQUEST_KEY_DELETE_DOCUMENT,
				bundle);

		router.navigateBack();
	}

	/**
	 * The isAdded check skips a detached fragment. The tag lookup keeps a repeated download start
	 * from stacking a second dialog.
	 */
	private void showDownloadProgress(Void result) {
		if (isAdded()) {
			if (getChildFragmentManager().findFragmentByTag(MessageDialog.TAG) == null) {
				MessageDialog.MessageDialogBuilder builder = new MessageDialog.MessageDialogBuilder();
				MessageDialog dialog = builder.setHeader(getString(R.string.dear_client))
						.setMessage(getString(R.string.it_may_take_a_little_longer_to_download))
						.build();
				dialog.show(getChildFragmentManager(), MessageDialog.TAG);
			}
		}
	}

	private void onDownloadComplete(File file) {

		DialogFragment fragment = findProgressDialog();
		if (fragment != null) {
			fragment.dismiss();
		}

		openPdf(file);
	}

	/**
	 * Only an error whose cause is a SocketTimeoutException keeps the progress dialog open,
	 * switching it to a timeout message with a Close button. Any other error, including a
	 * SocketTimeoutException thrown directly, dismisses the dialog and shows the error message
	 * through the router.
	 */
	private void onDownloadError(Throwable e) {

		MessageDialog dialog = findProgressDialog();

		if (e.getCause() instanceof SocketTimeoutException) {
			if (dialog != null) {
				dialog.setMessage(getString(R.string.sorry_the_file_is_taking_too_long_to_upload));
				dialog.setCancelText(getString(R.string.close));
			}
		} else {
			if (dialog != null) {
				dialog.dismiss();
			}
			router.showMessage(e.getMessage());
		}
	}

	/**
	 * Both entities are stored as Serializable arguments. onNeededSettingsResult reads the
	 * company, and ValviVelDocumentModule reads the document.
	 */
	public static ValviVelDialogFragment newInstance(CompanyEntity companyEntity,
																ValviVelDocumentEntity documentEntity) {
		Bundle args = new Bundle();
		args.putSerializable(CompanyEntity.TAG, companyEntity);
		args.putSerializable(DOCUMENT_KEY, documentEntity);

		ValviVelDialogFragment fragment = new ValviVelDialogFragment();
		fragment.setArguments(args);
		return fragment;
	}

	private void setupTitle() {
		binding.titleView.setText(viewModel.getDocumentEntity().getName());
		unsubscribeOnDestoyView(binding.titleView.getClickedObservable()
				.subscribe(this::onTitleClicked));
		binding.titleView.setOnTitleViewItemClickListener(this::onTitleMenuItemClicked);
	}

	private void setupPager() {
		// Tab 0 is the document page and tab 1 the receipts page, matching the positions used by
		// ValviVelPagerAdapter.createFragment.
		binding.switchButton.setTabs(getString(R.string.document), getString(R.string.receipts));
		binding.switchButton.setOnTabSelectedListener(this::onTabSelected);

		ValviVelPagerAdapter adapter = new ValviVelPagerAdapter(this);
		binding.pager.setAdapter(adapter);
		// The limit equals the page count, two, so both pages stay created while switching tabs.
		binding.pager.setOffscreenPageLimit(adapter.getItemCount());
		// Swiping is disabled, so pages change only through switchButton via onTabSelected.
		binding.pager.setUserInputEnabled(false);
		binding.pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
			@Override
			public void onPageSelected(int position) {
				updateTitleMenu();
			}
		});
	}

	private void onTitleClicked(View view) throws Exception {
		viewModel.onAllowBackPressed();
	}

	private void onTitleMenuItemClicked(TitleViewItem item) {

		// A title item whose text is "menu" acts as back. The item added by updateTitleMenu has
		// KEY_SELECT_ACTION as its text and opens the action menu.
		if ("menu".equals(item.getText(requireContext()))) {
			viewModel.onAllowBackPressed();
		} else if (item.getText(requireContext()).equals(KEY_SELECT_ACTION)) {
			showActionMenu();
		}
	}

	private void onTabSelected(int position, String text) {
		binding.pager.setCurrentItem(position, false);
		updateTitleMenu();
	}

	private void showDeleteConfirmDialog() {
		if (isAdded()) {
			// Only one delete confirmation is shown at a time. Its answer reaches
			// onConfirmDeleteResult through REQUEST_KEY_CONFIRM_DELETE.
			if (getChildFragmentManager().findFragmentByTag(MessageDialogFragment.TAG) == null) {
				final MessageDialogFragment.MessageDialogBuilder builder = new MessageDialogFragment
						.MessageDialogBuilder();

				MessageDialogFragment dialog = builder.setRequestKey(REQUEST_KEY_CONFIRM_DELETE)
						.setHeader(getString(R.string.delete_document_confirm))
						.setConfirmButton(getString(R.string.yes))
						.setCancelButton(getString(R.string.no))
						.build();

				dialog.show(getChildFragmentManager(), MessageDialogFragment.TAG);
			}
		}
	}

	/**
	 * A result code other than RESULT_APPROVE_OK leaves the screen as it is. With it, the document
	 * id is sent to the parent under REQUEST_KEY_SIGN_DOCUMENT, and the screen navigates back.
	 */
	private void onSignResult(String requestKey, Bundle result) {

		int resultCode = result.getInt(SmartIdSignDialog.RESULT_CODE);

		// RESULT_APPROVE_OK is reported once the document has been signed
		if (resultCode == SmartIdSignDialog.RESULT_APPROVE_OK) {
			// After clearing, results under SmartIdFragment.TAG are not handled until
			// showQrSignDialog registers the listener again.
			getChildFragmentManager().clearFragmentResultListener(SmartIdFragment.TAG);

			Bundle bundle = new Bundle();
			bundle.putString(DOCUMENT_ID_KEY, viewModel.getDocumentEntity().getId());

			getParentFragmentManager().setFragmentResult(ValviVelDialogFragment.REQUEST_KEY_SIGN_DOCUMENT,
					bundle);

			router.navigateBack();
		}
	}

	/**
	 * Builds actions from the document's flags in a fixed order: sign, edit, copy, download,
	 * remove. For example, a document with only sign and delete enabled gives two items. The
	 * choice returns under KEY_SELECT_ACTION to onSelectActionResult.
	 */
	private void showActionMenu() {

		ValviVelDocumentEntity documentEntity = viewModel.getDocumentEntity();

		ArrayList<SelectItem> actions = new ArrayList<>();

		if (documentEntity.isSignEnabled()) {
			actions.add(new StringItem.Builder(RESULT_ACTION_SIGN)
					.setTextRes(R.string.btn_sing_text)
					.setImageRes(R.drawable.ic_sign)
					.setColor(themeManager.getTheme().getIconColor())
					.build());
		}

		// Edit and copy appear together, and only when the document allows editing and
		// featureToggles also enables it.
		if (documentEntity.isEditEnabled() && featureToggles.isValviVelEditEnabled()) {
			actions.add(new StringItem.Builder(RESULT_ACTION_EDIT)
					.setTextRes(R.string.edit)
					.setImageRes(R.drawable.ic_edit_24dp)
					.setColor(themeManager.getTheme().getIconColor())
					.build());

			actions.add(new StringItem.Builder(RESULT_ACTION_COPY)
					.setTextRes(R.string.copy)
					.setImageRes(R.drawable.ic_copy_24dp)
					.setColor(themeManager.getTheme().getIconColor())
					.build());
		}

		if (documentEntity.isDownloadPrintedFormEnabled()) {
			actions.add(new StringItem.Builder(RESULT_ACTION_DOWNLOAD_PRINTED_FORM)
					.setTextRes(R.string.download_pdf)
					.setImageRes(R.drawable.ic_download_24dp)
					.setColor(themeManager.getTheme().getIconColor())
					.build());
		}

		if (documentEntity.isDeleteEnabled()) {
			actions.add(new StringItem.Builder(RESULT_ACTION_REMOVE)
					.setTextRes(R.string.remove)
					.setImageRes(R.drawable.ic_delete_24dp)
					.setColor(themeManager.getTheme().getIconColor())
					.build());

		}

		SelectDialog dialog = SelectDialog.newInstanceWithoutEmptyText(KEY_SELECT_ACTION, null, actions);
		dialog.show(getChildFragmentManager(), SelectDialog.TAG);
	}

	/**
	 * The navigator's dialog answers under REQUEST_KEY_SHOW_NEEDED_SETTINGS, which
	 * onNeededSettingsResult handles.
	 */
	private void showNeededSettings(List<String> values) {
		settingsNavigator.showNeededSettingsDialog(getChildFragmentManager(),
				REQUEST_KEY_SHOW_NEEDED_SETTINGS,
				values);
	}

	private void openPdf(File file) {

		// The authority must match a FileProvider declared for the app, or getUriForFile throws
		// IllegalArgumentException.
		Uri uri = FileProvider.getUriForFile(requireContext(), "ua.renlalix.cb.provider", file);
		// Offers the PDF through a chooser. FLAG_GRANT_READ_URI_PERMISSION lets the chosen app
		// read the content URI.
		Intent intent = new ShareCompat.IntentBuilder(requireContext())
				.setType("application/pdf")
				.setStream(uri)
				.setChooserTitle(R.string.open)
				.createChooserIntent()
				.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
				.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		try {
			startActivity(intent);
		} catch (ActivityNotFoundException ex) {
			// can't open file
		}
	}

	private void showQrSignDialog(ValviVelSignDataEntity entity) {

		// The QR payload extracted from the sign data goes to SmartIdFragment together with the
		// operation id.
		String url = smartIdHelper.extractQrJson(entity.getData());

		if (isAdded()) {
			// The tag check keeps one signing dialog at a time. Its result returns under
			// SmartIdFragment.TAG to onSignResult.
			if (getChildFragmentManager().findFragmentByTag(SmartIdFragment.TAG) == null) {

				// The sign-result listener is also registered in onCreate, and is set again here
				// because onSignResult clears it.
				getChildFragmentManager().setFragmentResultListener(SmartIdFragment.TAG,
						this,
						this::onSignResult);

				SmartIdFragment.Builder builder = new SmartIdFragment.Builder();

				SmartIdFragment dialog =
						builder.setRequestKey(SmartIdFragment.TAG)
								.setQrCode(url)
								.setOperationId(entity.getOperationId())
								.build();

				dialog.show(getChildFragmentManager(), SmartIdFragment.TAG);
			}
		}
	}

	/**
	 * Items are cleared first so that repeated calls from tab changes and SUCCESS updates don't
	 * stack icons. The icon is added only on page 0, and only when sign, delete or download is
	 * enabled; the edit flag is not checked here.
	 */
	private void updateTitleMenu() {
		binding.titleView.clearItems();

		ValviVelDocumentEntity documentEntity = viewModel.getDocumentEntity();

		if (binding.pager.getCurrentItem() == 0
				&& (documentEntity.isSignEnabled() || documentEntity.isDeleteEnabled()
				|| documentEntity.isDownloadPrintedFormEnabled()))
		{
			binding.titleView.addItem(new TitleViewItem(KEY_SELECT_ACTION, R.drawable.ic_more_24dp));
		}
	}
}

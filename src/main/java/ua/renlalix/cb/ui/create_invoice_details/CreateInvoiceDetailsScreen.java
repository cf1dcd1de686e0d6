/*
 * Navigation screen for invoice details that keeps the user, destination action, method-channel
 * result callback and tag. It hands all four to CreateInvoiceDetailsFragment.newInstance whenever
 * a fragment is requested.
 */
package ua.renlalix.cb.ui.create_invoice_details;

import app.base.FragmentScreen;

import androidx.fragment.app.Fragment;

import io.flutter.plugin.common.MethodChannel;

import ua.renlalix.cb.core.entity.InvoiceDetailsDestinationAction;
import ua.renlalix.cb.core.entity.UserEntity;

public class CreateInvoiceDetailsScreen extends FragmentScreen {
	private final UserEntity user;
	private final InvoiceDetailsDestinationAction destinationAction;
	private final String tag;
	/**
	 * This class only passes the callback through and never calls it itself.
	 */
	private final MethodChannel.Result resultCallback;

	public CreateInvoiceDetailsScreen(UserEntity user, InvoiceDetailsDestinationAction destinationAction, MethodChannel.Result resultCallback, String tag) {
		this.user = user;
		this.destinationAction = destinationAction;
		this.tag = tag;
		this.resultCallback = resultCallback;
	}

	@Override
	public Fragment getFragment() {
		return CreateInvoiceDetailsFragment.newInstance(user, destinationAction, resultCallback, tag);
	}
}

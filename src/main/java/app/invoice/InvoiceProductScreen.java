/*
 * Navigation screen that holds the company, destination action, invoice details and a Flutter
 * MethodChannel result, and hands all four to a new CreateInvoiceProductFragment whenever the
 * navigator asks for its fragment.
 */
package app.invoice;

import app.base.FragmentScreen;

import androidx.fragment.app.Fragment;

import io.flutter.plugin.common.MethodChannel;

import ua.renlalix.cb.core.entity.CompanyEntity;
import ua.renlalix.cb.core.entity.InvoiceDetailsDestinationAction;
import ua.renlalix.cb.core.entity.InvoiceDetailsEntity;

public class InvoiceProductScreen extends FragmentScreen {

    private final CompanyEntity company;
    private final InvoiceDetailsDestinationAction destinationAction;
    private final InvoiceDetailsEntity invoiceDetails;
    private final MethodChannel.Result listener;

    public InvoiceProductScreen(CompanyEntity company, InvoiceDetailsDestinationAction destinationAction, InvoiceDetailsEntity invoiceDetails, MethodChannel.Result listener){
        this.company = company;
        this.destinationAction = destinationAction;
        this.invoiceDetails = invoiceDetails;
        this.listener = listener;
    }

    @Override
    public Fragment getFragment() {
        // A fresh fragment is built on each call; the listener object is passed along so the
        // fragment can answer the Flutter side.
        return CreateInvoiceProductFragment.newInstance(company, destinationAction, invoiceDetails, listener);
    }

    @Override
    public String getScreenKey() {
        // Fixed key, so every instance of this screen shares one navigation key.
        return "CreateInvoiceProductFragment";
    }
}

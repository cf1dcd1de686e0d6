/*
 * ReceiptComponent variant whose builder needs no dependencies before build.
 */
package ua.renlalix.cb.app.injection.components;

import app.di3.ReceiptComponent;

public interface SimpleComponent extends ReceiptComponent {

    public interface SimpleComponentBuilder {
        SimpleComponent build();
    }
}

/*
 * Single text field wrapping one CreditOrderTextEntity; the text lives on that entity, and
 * getValues exposes it as one value that is selected only when the text is non-empty.
 */
package ua.renlalix.cb.core.entity;

import java.util.Collections;
import java.util.List;

public class CreditOrderFieldTextEntity extends CreditOrderField<CreditOrderTextEntity> {

   private final String header;
   private final CreditOrderTextEntity textEntity;

   public CreditOrderFieldTextEntity(String header, CreditOrderTextEntity textEntity) {
      this.header = header;
      this.textEntity = textEntity;
   }

   @Override
   public void clearValueSelection() {
      textEntity.setText(null);
   }

   @Override
   public String getHeader() {
      return header;
   }

   @Override
   public String getName() {
      // Number entities show "0" instead of null and the default is written back, so a cleared
      // number field reads "0" on the next call.
      if (textEntity instanceof CreditOrderNumberEntity && textEntity.getText() == null) {
         textEntity.setText("0");
      }
      return textEntity.getText();
   }

   @Override
   public List<CreditOrderFieldValueEntity<CreditOrderTextEntity>> getValues() {
      // Example: a plain text entity with null text yields an unselected value; a number entity
      // yields "0", selected.
      textEntity.setText(getName());
      CreditOrderFieldValueEntity<CreditOrderTextEntity> creditOrderFieldValueEntity
            = new CreditOrderFieldValueEntity<CreditOrderTextEntity>("", textEntity);
      creditOrderFieldValueEntity.setSelected(!isEmpty());
      return Collections.singletonList(creditOrderFieldValueEntity);
   }

   @Override
   public boolean isEmpty() {
      return textEntity.getText() == null || textEntity.getText().isEmpty();
   }

   @Override
   public boolean isMultiple() {
      return false;
   }

   public void setValue(String value) {
      textEntity.setText(value);
   }

}

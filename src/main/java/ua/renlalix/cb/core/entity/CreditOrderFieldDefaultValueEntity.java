/*
 * Fixed-list choice field that keeps selection on the value entities themselves, so callers toggle
 * items returned by getValues, and getName and isEmpty read them back. Single mode yields one
 * selected name; multiple mode joins all selected names.
 */
package ua.renlalix.cb.core.entity;

import java.util.List;

public class CreditOrderFieldDefaultValueEntity<T> extends CreditOrderField<T> {

   private final String header;
   private final List<CreditOrderFieldValueEntity<T>> values;
   private final boolean multiple;

   public CreditOrderFieldDefaultValueEntity(String header, List<CreditOrderFieldValueEntity<T>> values) {
      this(header, values, false);
   }

   public CreditOrderFieldDefaultValueEntity(String header, List<CreditOrderFieldValueEntity<T>> values, boolean multiple) {
      this.header = header;
      this.values = values;
      // Multiple selection applies only when there is more than one value; asking for it with a
      // one-item list gives single mode.
      this.multiple = multiple && values.size() > 1;
   }

   @Override
   public void clearValueSelection() {
      for (CreditOrderFieldValueEntity<T> value : values) {
         value.setSelected(false);
      }
      if (!values.isEmpty() && !this.multiple) {
         CreditOrderFieldValueEntity<T> first = values.get(0);
         if (first != null) {
            first.setSelected(true);
         }
      }
   }

   @Override
   public String getHeader() {
      return header;
   }

   @Override
   public String getName() {
      if (multiple) {
         StringBuilder builder = new StringBuilder();
         for (CreditOrderFieldValueEntity<T> value : values) {
            if (value.isSelected()) {
               if (builder.length() != 0) {
                  builder.append(", ");
               }
               builder.append(value.getName());
            }
         }
         return builder.toString();
      } else {
         for (CreditOrderFieldValueEntity<T> value : values) {
            if (value.isSelected()) {
               return value.getName();
            }
         }
      }
      return null;
   }

   @Override
   public List<CreditOrderFieldValueEntity<T>> getValues() {
      return values;
   }

   @Override
   public boolean isEmpty() {
      for (CreditOrderFieldValueEntity<T> value : values) {
         if (value.isSelected()) {
            return false;
         }
      }
      return true;
   }

   @Override
   public boolean isMultiple() {
      return multiple;
   }

}

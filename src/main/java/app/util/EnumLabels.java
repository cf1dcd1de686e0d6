package app.util;

import java.lang.reflect.Field;

import com.google.gson.annotations.SerializedName;

public class EnumLabels {

    /**
     * Returns the value of the SerializedName annotation on the enum constant's public field.
     */
    public static <E extends Enum<E>> String label(E e) {
        String label = null;
        try {
            // Constants with their own body have an anonymous subclass; getField still finds the
            // public static field through it.
            Field f = e.getClass().getField(e.name());
            SerializedName labelAnnotation = f.getAnnotation(SerializedName.class);
            label = labelAnnotation.value();
        } catch (NoSuchFieldException e1) {
            e1.printStackTrace();
        }
        // Null when the field lookup fails.
        return label;
    }

}

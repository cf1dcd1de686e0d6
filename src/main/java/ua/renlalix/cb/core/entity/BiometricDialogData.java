/*
 * Immutable settings for a biometric dialog: title, subtitle, tag and a Cipher. The constructor is
 * private, so instances are built through the nested Builder.
 */
package ua.renlalix.cb.core.entity;

import javax.crypto.Cipher;

public class BiometricDialogData {

    private final Cipher cipher;
    private final String tag;
    private final String title;
    private final String subtitle;

    private BiometricDialogData(String title, String subtitle, Cipher cipher, String tag) {
        this.title = title;
        this.subtitle = subtitle;
        this.cipher = cipher;
        this.tag = tag;
    }

    public Cipher getCipher() {
        return cipher;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTag() {
        return tag;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Each setter stores its value and returns the same builder for chaining. build copies
     * whatever has been set, so any field never set arrives as null, and one builder can produce
     * several instances.
     */
    public static class Builder {

        private Cipher cipher;
        private String title;
        private String subtitle;
        private String tag;

        public BiometricDialogData build() {
            return new BiometricDialogData(title, subtitle, cipher, tag);
        }

        public Builder setCipher(Cipher cipher) {
            this.cipher = cipher;
            return this;
        }

        public Builder setSubtitle(String subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

    }

}

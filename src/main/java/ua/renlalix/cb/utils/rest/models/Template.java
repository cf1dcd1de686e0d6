/*
 * A bank-payment template: a Payment plus the template's own identity, owner, name, kind,
 * favourite flag and form type, read from and written to JSON by Gson under the snake_case keys
 * given below. Instances come from Gson, from a stored TemplateEntity, from another Template as a
 * copy, or from a bare Payment. The four transient flags are screen and storage state that Gson
 * neither writes nor reads, yet equals and hashCode count them. Two templates that differ only in
 * their inherited Payment data are still equal, because equals and hashCode read only the fields
 * declared here.
 */
package ua.renlalix.cb.utils.rest.models;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

import ua.renlalix.cb.core.entity.TemplateEntity;

public class Template extends Payment {

    public static final String TAG = Template.class.getCanonicalName();

    @SerializedName("tmp_id")
    private String templateID;

    @SerializedName("my_user_id")
    private String myUserID;

    @SerializedName("copy_from_id")
    private String copyFromID;

    @SerializedName("tmp_name")
    private String templateName;

    /**
     * Gson maps "m" to MY and "o" to OTHER through the enum's own names; other strings leave this
     * null.
     */
    @SerializedName("tmp_type")
    private Type templateType;

    @SerializedName("is_favorite")
    private boolean favoriteTemplate;

    public enum Type {
        @SerializedName("m")
        MY,

        @SerializedName("o")
        OTHER;
    }

    @SerializedName("form_type")
    private String formType;

    /**
     * Transient, so Gson skips this and the next three flags; they are set only through setters or
     * the constructors.
     */
    private transient boolean forEdit;

    private transient boolean forCreate;

    private transient boolean budget;

    /**
     * Set only from a TemplateEntity or by copying, since there is no setter.
     */
    private transient boolean isLocal;

    @Override
    public boolean equals(Object o) {

        if (this == o) return true;
        // Matching exact classes means a Template never equals a subclass instance, even one with
        // the same fields.
        if (o == null || getClass() != o.getClass()) return false;

        Template template = (Template) o;

        if (favoriteTemplate != template.favoriteTemplate) return false;
        if (forEdit != template.forEdit) return false;
        if (forCreate != template.forCreate) return false;
        if (budget != template.budget) return false;
        if (isLocal != template.isLocal) return false;
        if (!Objects.equals(templateID, template.templateID)) return false;
        if (!Objects.equals(templateName, template.templateName)) return false;
        if (templateType != template.templateType) return false;
        if (!Objects.equals(myUserID, template.myUserID)) return false;
        if (!Objects.equals(copyFromID, template.copyFromID)) return false;
        return Objects.equals(formType, template.formType);

    }



    @Override
    public int hashCode() {
        // Uses the same eleven fields as equals, so equal templates hash alike; a template with
        // all fields null or false hashes to 0.
        int result = templateID != null ? templateID.hashCode() : 0;
        result = 31 * result + (templateName != null ? templateName.hashCode() : 0);
        result = 31 * result + (templateType != null ? templateType.hashCode() : 0);
        result = 31 * result + (favoriteTemplate ? 1 : 0);
        result = 31 * result + (myUserID != null ? myUserID.hashCode() : 0);
        result = 31 * result + (copyFromID != null ? copyFromID.hashCode() : 0);
        result = 31 * result + (formType != null ? formType.hashCode() : 0);
        result = 31 * result + (forEdit ? 1 : 0);
        result = 31 * result + (forCreate ? 1 : 0);
        result = 31 * result + (budget ? 1 : 0);
        result = 31 * result + (isLocal ? 1 : 0);
        return result;
    }

    public Template() {
    }

    public String getCopyFromID() {
        return copyFromID;
    }

    public String getFormType() {
        return formType;
    }

    public String getMyUserID() {
        return myUserID;
    }

    public String getName() {
        return templateName;
    }

    public String getTemplateID() {
        return templateID;
    }

    public Type getTemplateType() {
        return templateType;
    }

    public boolean isBudget() {
        return budget;
    }

    public boolean isFavoriteTemplate() {
        return favoriteTemplate;
    }

    public boolean isForCreate() {
        return forCreate;
    }

    public boolean isForEdit() {
        return forEdit;
    }

    public void setBudget(boolean budget) {
        this.budget = budget;
    }

    public void setFavoriteTemplate(boolean favoriteTemplate) {
        this.favoriteTemplate = favoriteTemplate;
    }

    public void setForCreate(boolean forCreate) {
        this.forCreate = forCreate;
    }

    public void setForEdit(boolean forEdit) {
        this.forEdit = forEdit;
    }

    public void setFormType(String formType) {
        this.formType = formType;
    }

    public void setTemplateID(String templateID) {
        this.templateID = templateID;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public void setTemplateType(Type templateType) {
        this.templateType = templateType;
    }

    /**
     * Only identity, owner, name, type, favourite and local flags come from the entity; formType
     * and the edit, create and budget flags keep their defaults of null and false.
     */
    public Template(TemplateEntity entity) {
        super(entity);

        this.templateID = entity.getId();
        this.myUserID = entity.getMyUserId();
        this.copyFromID = entity.getCopyFromId();
        this.templateName = entity.getName();
        // Any type other than exactly "m", null included, becomes OTHER.
        this.templateType = "m".equals(entity.getType()) ? Type.MY : Type.OTHER;
        this.favoriteTemplate = entity.isFavorite();
        this.isLocal = entity.isLocal();
    }

    /**
     * Copies every field declared here, transient ones included, so the copy equals the source
     * under this class's equals.
     */
    public Template(Template template) {
        super(template);

        this.templateID = template.templateID;
        this.templateName = template.templateName;
        this.templateType = template.templateType;
        this.favoriteTemplate = template.favoriteTemplate;
        this.myUserID = template.myUserID;
        this.copyFromID = template.copyFromID;
        this.forEdit = template.forEdit;
        this.forCreate = template.forCreate;
        this.budget = template.budget;
        this.isLocal = template.isLocal;
        this.formType = template.formType;

    }

    /**
     * All template fields stay null or false; only the Payment part is filled.
     */
    public Template(Payment payment) {
        super(payment);
    }

    public boolean isLocal() {
        return isLocal;
    }
}

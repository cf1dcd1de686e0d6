/*
 * Reads template results nested as response.resultData: one template's ids, name and number, or a
 * list of templates with pagination. Every getter null-checks both levels, so a partial reply
 * gives null or false instead of throwing.
 */
package ua.renlalix.cb.utils.rest.models.json;

import java.util.List;
import java.util.Map;

import com.google.gson.annotations.SerializedName;

import ua.renlalix.cb.utils.rest.models.Template;

public class TemplatesResponse {

    private class Data {

        @SerializedName("pagination")
        private Map<String, String> pagination;

        /**
         * Both "tmp_id" and "tmp_id_4_front" are kept; getTemplateID returns the first,
         * getTemplateId the second.
         */
        @SerializedName("tmp_id")
        private String templateID;

        @SerializedName("tmp_id_4_front")
        private String templateId;

        @SerializedName("tmp_name")
        private String templateName;

        @SerializedName("tmp_num")
        private String templateNumber;

        @SerializedName("templates")
        private List<Template> templates;

    }

    public class Response {

        @SerializedName("resultData")
        private Data data;

    }

    @SerializedName("response")
    public Response response;

    public String getTemplateID() {
        return response != null && response.data != null ? response.data.templateID : null;
    }

    public String getTemplateId() {
        return response != null && response.data != null ? response.data.templateId : null;
    }

    public String getTemplateName() {
        return response != null && response.data != null ? response.data.templateName : null;
    }

    public String getTemplateNumber() {
        return response != null && response.data != null ? response.data.templateNumber : null;
    }

    public List<Template> getTemplates() {
        return response != null && response.data != null ? response.data.templates : null;
    }

    /**
     * True only when the pagination map holds "visibleMoreButton" equal to the string "true". A
     * missing map, a missing key or the value "false" all give false, so paging stops.
     */
    public boolean hasNext() {
        return response != null && response.data != null && response.data.pagination != null &&
                "true".equals(response.data.pagination.get("visibleMoreButton"));
    }

}

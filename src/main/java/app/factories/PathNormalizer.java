/*
 * Maps request paths to templates for analytics, replacing placeholder segments with "_" and
 * moving a known leading prefix onto the domain. splitPrefix strips the prefix and then calls
 * normalize. normalize turns every template in the shared list into a regex through
 * buildRegexGroups and keeps the output of the last template that matches.
 */
package app.factories;

import androidx.core.util.Pair;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PathNormalizer {

    /**
     * Checked in this order, and only the first prefix the path starts with is used.
     */
    private static final String[] prefixes = {
            "/otpdemobank",
            "/demobank",
            "/vdemobank",
            "/eo"
    };

    private static final String[] paths = {
            "/api/contract/fullOrder/{id}",
            "/api/contract/content/{id}",
            "/api/contract/sign/{id}",
            "/api/contract/reject/{id}",
            "/api/contract/delete/{id}",
            "/api/contract/copyByRef/{id}",
            "/api/contract/send/{id}",
            "/api/contract/sendForSign/{id}",
            "/api/v2/balance/{ekbId}",
            "/api/balance/{accountNumber}",
            "/api/payments/{ref}/info",
            "/api/v2/agentsearch/{ekbId}",
            "/api/payments/mfo/{mfo}",
            "/api/payments/{ref}",
            "/api/payments/{ref}/prepare",
            "/api/payments/{ref}/process",
            "/api/payments/{ref}/smartid_noqr",
            "/api/payments/{ref}/sign_discard",
            "/api/payments/{ref}/mark",
            "/api/v2/extauth/{module}",
            "/matrix/api/matrix/persons/deleteMeFromSomeCompany/{role}",
            "/api/payments/{pay_ref}/cancel/pdf",
            "/api/payments/{pay_ref}/cancel/pdf/{pdf_id}",
            "/api/payments/{pay_ref}/cancel",
            "/v24jur/print/{action}",
            "/tpm/list/{type}",
            "/ver2/api/info/regions/{regionId}/cities",
            "/ver2/api/info/regions/{regionId}/cities/{cityId}/branches",
            "/ver2/api/regions/{regionId}/cities/{cityId}/branches/{branchId}/operations/co",
            "/journal/print_readable/{id}",
            "/journal/v2/payment-info/{id}",
            "/journal/recipientapprove/{id}",
            "/journal/rejectdoc/{id}",
            "/journal/v2/base64/{id}",
            "/journal/v2/send-for-preview/{id}",
            "/journal/v2/delete/{id}",
            "/journal/v2/get-doc/{id}",
            "/loader/v2/edit/{id}",
            "/journal/v2/payment-created/{id}",
            "/api/payments/history/{paymentRef}"
    };

    public PathNormalizer() {
        // Sorts the shared static array in place, shortest first, so in normalize a longer
        // matching template overrides a shorter one. The sort is stable, so repeating it for each
        // instance gives the same order.
        Arrays.sort(paths, (a, b) -> Integer.compare(a.length(), b.length()));
    }

    /**
     * Example: "/api/payments/{ref}/info" yields "(/api/payments/)", "(.*)" and "(/info)". A
     * template that ends in a placeholder gets no trailing literal group. Literal text is inserted
     * into the regex unescaped.
     */
    private List<String> buildRegexGroups(String path) {
        final List<String> result = new ArrayList<>();

        final Matcher matcher = Pattern.compile("\\{.*?\\}").matcher(path);

        int start = 0;
        while (matcher.find()) {
            result.add("(" + path.substring(start, matcher.start()) + ")");
            result.add("(.*)");
            start = matcher.end();
        }
        if (!path.substring(start).isEmpty())
            result.add("(" + path.substring(start) + ")");
        return result;
    }

    public String normalize(String path) {
        StringBuilder input = new StringBuilder(), result = new StringBuilder();
        for (String quickPath : paths) {
            List<String> groups = buildRegexGroups(quickPath);
            input = new StringBuilder();
            final String regex;
            for (String s : groups) {
                input.append(s);
            }

            regex = input.toString();
            final Matcher matcher = Pattern.compile(regex).matcher(path);
            // find matches anywhere in the path, and each captured value is kept only if it occurs
            // within its template group. Literals such as "/info" therefore survive, while an id
            // such as "7" becomes "_", and text outside the match is dropped.
            while (matcher.find()) {
                if (matcher.groupCount() != groups.size()) continue;
                result = new StringBuilder();
                for (int i = 0; i < matcher.groupCount(); ++i) {
                    String s = matcher.group(i + 1);
                    if (s == null) continue;
                    if (groups.get(i).contains(s)) result.append(s);
                    else result.append("_");
                }
            }
        }
        // When no template matches, the path is returned unchanged.
        return result.toString().isEmpty() ? path : result.toString();
    }

    /**
     * The matched prefix is moved onto the domain. Every occurrence of that prefix is removed from
     * the path before it is normalized.
     */
    public Pair<String, String> splitPrefix(String domain, String fullPath) {
        for (String prefix : prefixes) {
            if (fullPath.startsWith(prefix)) {
                domain += prefix;
                fullPath = fullPath.replace(prefix, "");
                break;
            }
        }
        return Pair.create(domain, normalize(fullPath));
    }
}

package exceptions;

/**
 * The password has expired (code AE04).
 */
public class SelectCompanyArgs extends ApiException {

    public SelectCompanyArgs(int code, String codeName) {
        super(code, null, codeName);
    }
}

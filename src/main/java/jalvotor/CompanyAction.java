/*
 * Actions JalvoTorAdapter lists as rows and emits when one is tapped.
 */
package jalvotor;

public enum CompanyAction {
    STATEMENT,
    REQUISITES;
}

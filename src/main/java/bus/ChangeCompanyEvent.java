package bus;

/**
 * Asks to choose another company.
 */
public class ChangeCompanyEvent {
}

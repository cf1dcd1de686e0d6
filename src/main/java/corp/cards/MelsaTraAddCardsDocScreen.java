/*
 * Navigation screen that holds the company, corporate entity, document file and request content
 * and turns them into a MelsaTraAddCardsDocFragment through newInstance. Its screen key is a fixed
 * string, so every instance shares one key whatever its arguments.
 */
package corp.cards;

import app.base.FragmentScreen;

import androidx.fragment.app.Fragment;

import java.io.File;

import ua.renlalix.cb.core.entity.CorporateEntity;
import ua.renlalix.cb.utils.rest.models.Company;

public class MelsaTraAddCardsDocScreen extends FragmentScreen {

    private final Company company;
    private final CorporateEntity entity;
    private final File file;
    private final String keyContent;

    public MelsaTraAddCardsDocScreen(Company company, CorporateEntity entity, File file, String keyContent) {
        this.company = company;
        this.entity = entity;
        this.file = file;
        this.keyContent = keyContent;
    }

    @Override
    public Fragment getFragment() {
        // Builds a new fragment on each call; keyContent becomes the request content the fragment
        // later signs.
        return MelsaTraAddCardsDocFragment.newInstance(company, entity, file, keyContent);
    }

    @Override
    public String getScreenKey() {
        return "MelsaTraAddCardsDocScreen";
    }
}

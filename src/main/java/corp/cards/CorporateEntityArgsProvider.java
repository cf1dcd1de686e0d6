/*
 * Supplies the CorporateEntity for dependency injection by reading it back from the arguments of
 * MelsaTraAddCardsDocFragment.
 */
package corp.cards;

import dagger.Module;
import dagger.Provides;

import ua.renlalix.cb.core.entity.CorporateEntity;

@Module
public class CorporateEntityArgsProvider {

    @Provides
    CorporateEntity getCorporateEntity(MelsaTraAddCardsDocFragment fragment) {
        // Reads the entry stored under CorporateEntity.TAG by
        // MelsaTraAddCardsDocFragment.newInstance; requireArguments throws if the fragment has no
        // arguments.
        return (CorporateEntity) fragment.requireArguments().getSerializable(CorporateEntity.TAG);
    }
}

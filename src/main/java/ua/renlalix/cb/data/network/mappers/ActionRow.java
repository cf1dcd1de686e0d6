/*
 * Converts a ProfileAccountsResponse.Account into a ProfileAccountEntity by copying id and login
 * and resolving the state string against the AccountState enum. Only the forward direction exists,
 * because reverseMap always throws.
 */
package ua.renlalix.cb.data.network.mappers;

import ua.renlalix.cb.core.entity.ProfileAccountEntity;
import ua.renlalix.cb.data.network.response.ProfileAccountsResponse;

import app.util.Converter;

/**
 * Maps a profile login to its entity; the state is matched by name ignoring case, and an unknown
 * state stays null.
 */
public class ActionRow extends Converter<ProfileAccountsResponse.Account, ProfileAccountEntity> {

    @Override
    public ProfileAccountEntity map(ProfileAccountsResponse.Account account) {
        ProfileAccountEntity.AccountState state = null;
        // equalsIgnoreCase returns false for null, so a missing state leaves state null. For a
        // constant named BLOCKED, the text "blocked" would match.
        for (ProfileAccountEntity.AccountState value : ProfileAccountEntity.AccountState.values()) {
            if (value.name().equalsIgnoreCase(account.getState())) {
                state = value;
            }
        }
        return new ProfileAccountEntity(account.getId(), account.getLogin(), state);
    }

    @Override
    public ProfileAccountsResponse.Account reverseMap(ProfileAccountEntity entity) {
        throw new UnsupportedOperationException("reverseMap unsupported");
    }
}

package ua.renlalix.cb.data.network.request.corp_cards;

import json.JsonName;

/**
 * Renames at corporation level, so unlike the card rename it has no "clientCard".
 */
public class RaltaTiaRenameGroupBaseRequest extends RaltaTiaBaseRequest {

    @JsonName("name")
    private final String name;

    public RaltaTiaRenameGroupBaseRequest(BaseCorporationDataRequest corporation,
                                           String name) {
        super(corporation);
        this.name = name;
    }

    public String getName() {
        return name;
    }
}

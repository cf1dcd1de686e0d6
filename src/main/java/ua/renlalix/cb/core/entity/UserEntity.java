/*
 * Holds a user's identifying data: id and clientId, fio, inn, passport fields, phone, country, a
 * believer flag and a DocumentInfoEntity. Every field is final, set in one constructor, and has no
 * setter, so no field is ever reassigned. SessionDataEntity keeps one of these. Because the class
 * is Serializable, a non-null DocumentInfoEntity must also be serializable for serialization to
 * succeed.
 */
package ua.renlalix.cb.core.entity;

import java.io.Serializable;

public class UserEntity implements Serializable {
	/**
	 * The fully qualified name, ua.renlalix.cb.core.entity.UserEntity. Being static, it is not
	 * part of the serialized state.
	 */
	public static final String TAG = UserEntity.class.getCanonicalName();

	private final String id;
	private final String clientId;
	private final String fio;
	private final boolean believer;
	private final String inn;

	private final String idPassport;
	private final String passportSerial;
	private final String passportNumber;
	private final String phone;
	private final String country;
    private final DocumentInfoEntity documentInfoEntity;
	

	public UserEntity(String id, String clientId, String fio, boolean believer, String inn, String idPassport, String passportSerial, String passportNumber, String phone, String country, DocumentInfoEntity documentInfoEntity) {
		this.id = id;
		this.clientId = clientId;
		this.fio = fio;
		this.believer = believer;
		this.inn = inn;
		this.idPassport = idPassport;
		this.passportSerial = passportSerial;
		this.passportNumber = passportNumber;
		this.phone = phone;
		this.country = country;
        this.documentInfoEntity = documentInfoEntity;
	}

	public String getClientId() {return clientId;}

	public String getCountry() {
        return country;
    }

    /**
     * The getter name differs from the field documentInfoEntity. It returns the same object that
     * was passed to the constructor.
     */
    public DocumentInfoEntity getDocumentInfo() {
        return documentInfoEntity;
    }

    public String getFio() {
		return fio;
	}

	public String getId() {
		return id;
	}

	public String getIdPassport() {
		return idPassport;
	}

	public String getInn() {
		return inn;
	}

	public String getPassportNumber() {
		return passportNumber;
	}

	public String getPassportSerial() {
		return passportSerial;
	}

	public String getPhone() {
		return phone;
	}

	public boolean isBeliever() {
		return believer;
	}


}

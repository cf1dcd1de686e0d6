/*
 * Holds the decoded fields of a certificate request as a read-only value object: request type and
 * raw bytes, signer details, subject name and identification codes, validity periods, public key
 * data, key usages and CRL distribution points. The constructor takes every field at once and
 * turns the two validity periods from six-element short arrays into Date objects. Each getter then
 * returns its field as stored, with no checks or copies. Fields the request does not contain are
 * left as whatever the caller passed.
 */
package com.tordera.certificateAuthority.endUser.libraries.signJava;

import java.util.Date;

public class EndUserRequestInfo
{
	private int requestType;            // Тип запита
	/**
	 * Raw request bytes; the array is stored and returned by reference, so changes made through
	 * GetRequest show up in this object.
	 */
	private byte[] requestData;
	private String requestPath;         // Шлях до файлу запиту
	private boolean simple;             // Чи простий запит на сертифікат
	private boolean selfSigned;         // Чи самопідписаний запит?
	private String signIssuer;          // Видавець сертифіката ключа, яким підписано запит
	private String signSerial;          // Серійний номер сертифіката ключа, яким підписано запит
	// інформація про власника ключа
	private String subject;              //Повна інформація про власника ключа.
	private String subjCN;               //Найменування власника ключа
	private String subjOrg;              //Назва організації
	private String subjOrgUnit;          //Назва підрозділу
	private String subjTitle;            //Посада/ЗВАННЯ
	private String subjState;            //Область
	private String subjLocality;         //Місто
	private String subjFullName;         //ПІБ
	private String subjAddress;          //Поштова адреса
	private String subjPhone;            //Телефон
	private String subjEMail;            //Адреса електронної пошти
	private String subjDNS;              //DNS-ім`я
	// ідентифікуючі коди
	private String subjEDRPOUCode;   //Код ЄДРПОУ
	private String subjDRFOCode;     //Реєстраційний номер облікової картки
	private String subjNBUCode;      //Ідентифікаційний код НБУ
	private String subjSPFMCode;     //Код СПФМ
	private String subjOCode;        //Код організації
	private String subjOUCode;       //Код підрозділу
	private String subjUserCode;     //Код користувача
	/**
	 * Tells whether certBeginTime and certEndTime hold real values; both Dates are built either
	 * way.
	 */
	private boolean certTimesAvail;
	private Date certBeginTime;        //Початок дії сертифіката
	private Date certEndTime;          //Кінець дії сертифіката
	private boolean privKeyTimesAvail;
	private Date privKeyBeginTime;        //Початок дії особистого ключа
	private Date privKeyEndTime;          //Кінець дії особистого ключа
	/**
	 * Kept as the caller's code, with no interpretation here.
	 */
	private int publicKeyType;
	private int publicKeyBits;
	private String RSAModul;
	private String RSAExponent;
	private String publicKey;             //Відкритий ключ
	private String publicKeyID;           //Ідентифікатор відкритого ключа
	private String extKeyUsages;          //Уточнене призначення ключів
	private String crlDistribPoint1;      //Точка розповсюдження CRL 1
	private String crlDistribPoint2;      //Точка розповсюдження CRL 2
	/**
	 * Tells whether subjType and subjSubType were supplied.
	 */
	private boolean subjTypeAvail;
	private int subjType;//Тип суб'єкта
	private int subjSubType;
	private String subjUNZR;
	private String subjCountry;

	/**
	 * The four short arrays are read at indexes 0 to 5 whether or not their avail flags are set,
	 * so each must be non-null with at least six elements. Index 0 is a year offset from 1900,
	 * index 1 a zero-based month, then day, hour, minute and second.
	 */
	public EndUserRequestInfo(int requestType, byte[] requestData, String defaultRequestFileName, boolean simple, boolean selfSigned,
			String signIssuer, String signSerial, String subject, String subjCN, String subjOrg, String subjOrgUnit,
						   String subjTitle, String subjState, String subjLocality, String subjFullName, String subjAddress,
						   String subjPhone, String subjEMail, String subjDNS, String subjEDRPOUCode, String subjDRFOCode,
						   String subjNBUCode, String subjSPFMCode, String subjOCode, String subjOUCode, String subjUserCode,
						   boolean idSertTimesAvail,	short[] sertB, short[] sertE, boolean idPrivKeyAvail, short[] keyB, short[] keyE,
						   int publicKeyType, int publicKeyBits, String RSAModul, String RSAExponent, String publicKey, String publicKeyID,
						   String extKeyUsages, String crlDistribPoint1, String crlDistribPoint2, boolean subjTypeAvail,
						   int subjType, int subjSubType, String subjUNZR, String subjCountry)
	{
		this.requestType = requestType;
		this.requestData = requestData;
		this.requestPath = defaultRequestFileName;
		this.simple = simple;
		this.selfSigned = selfSigned;
		this.signIssuer = signIssuer;
		this.signSerial = signSerial;
		this.subject = subject;
		this.subjCN = subjCN;
		this.subjOrg = subjOrg;
		this.subjOrgUnit = subjOrgUnit;
		this.subjTitle = subjTitle;
		this.subjState = subjState;
		this.subjLocality = subjLocality;
		this.subjFullName = subjFullName;
		this.subjAddress = subjAddress;
		this.subjPhone = subjPhone;
		this.subjEMail = subjEMail;
		this.subjDNS = subjDNS;
		this.subjEDRPOUCode = subjEDRPOUCode;
		this.subjDRFOCode = subjDRFOCode;
		this.subjNBUCode = subjNBUCode;
		this.subjSPFMCode = subjSPFMCode;
		this.subjOCode = subjOCode;
		this.subjOUCode = subjOUCode;
		this.subjUserCode = subjUserCode;
		this.certTimesAvail = idSertTimesAvail;
		// The Date starts as the current time in the local time zone; its milliseconds are never
		// set, so they keep the value from the moment of construction.
		certBeginTime = new Date();
		// Setting day 1 first stops rollover while year and month change: with today on the 31st,
		// setMonth to a 30-day month would otherwise move into the next month before setDate runs.
		certBeginTime.setDate(1);
		// setYear adds 1900, so an input of 100 yields the year 2000.
		certBeginTime.setYear(sertB[0]);
		// Months are zero-based here: 0 is January and 11 is December.
		certBeginTime.setMonth(sertB[1]);
		certBeginTime.setDate(sertB[2]);
		certBeginTime.setHours(sertB[3]);
		certBeginTime.setMinutes(sertB[4]);
		certBeginTime.setSeconds(sertB[5]);
		certEndTime = new Date();
		certEndTime.setDate(1);
		certEndTime.setYear(sertE[0]);
		certEndTime.setMonth(sertE[1]);
		certEndTime.setDate(sertE[2]);
		certEndTime.setHours(sertE[3]);
		certEndTime.setMinutes(sertE[4]);
		certEndTime.setSeconds(sertE[5]);
		this.privKeyTimesAvail = idPrivKeyAvail;
		// The private key period is built the same way as the certificate period, from keyB and
		// keyE.
		privKeyBeginTime = new Date();
		privKeyBeginTime.setDate(1);
		privKeyBeginTime.setYear(keyB[0]);
		privKeyBeginTime.setMonth(keyB[1]);
		privKeyBeginTime.setDate(keyB[2]);
		privKeyBeginTime.setHours(keyB[3]);
		privKeyBeginTime.setMinutes(keyB[4]);
		privKeyBeginTime.setSeconds(keyB[5]);
		privKeyEndTime = new Date();
		privKeyEndTime.setDate(1);
		privKeyEndTime.setYear(keyE[0]);
		privKeyEndTime.setMonth(keyE[1]);
		privKeyEndTime.setDate(keyE[2]);
		privKeyEndTime.setHours(keyE[3]);
		privKeyEndTime.setMinutes(keyE[4]);
		privKeyEndTime.setSeconds(keyE[5]);
		this.publicKeyType = publicKeyType;
		this.publicKeyBits = publicKeyBits;
		this.RSAModul = RSAModul;
		this.RSAExponent = RSAExponent;
		this.publicKey = publicKey;
		this.publicKeyID = publicKeyID;
		this.extKeyUsages = extKeyUsages;
		this.crlDistribPoint1 = crlDistribPoint1;
		this.crlDistribPoint2 = crlDistribPoint2;
		this.subjType = subjType;
		this.subjTypeAvail = subjTypeAvail;
		this.subjType = subjType;
		this.subjSubType = subjSubType;
		this.subjUNZR = subjUNZR;
		this.subjCountry = subjCountry;
	}

	/**
	 * Returns the internal Date itself, so a caller that changes it changes this object.
	 */
	public Date GetCertBeginTime()
	{
		return certBeginTime;
	}

	public Date GetCertEndTime()
	{
		return certEndTime;
	}

	public String GetCrlDistribPoint1()
	{
		return crlDistribPoint1;
	}

	public String GetCrlDistribPoint2()
	{
		return crlDistribPoint2;
	}

	/**
	 * The value comes from the constructor's defaultRequestFileName argument, kept in requestPath.
	 */
	public String GetDefaultRequestFileName()
	{
		return requestPath;
	}

	public String GetExtKeyUsages()
	{
		return extKeyUsages;
	}

	public Date GetPrivKeyBeginTime()
	{
		return privKeyBeginTime;
	}

	public Date GetPrivKeyEndTime()
	{
		return privKeyEndTime;
	}

	public String GetPublicKey()
	{
		return publicKey;
	}

	public int GetPublicKeyBits()
	{
		return publicKeyBits;
	}

	public String GetPublicKeyID()
	{
		return publicKeyID;
	}

	public int GetPublicKeyType()
	{
		return publicKeyType;
	}

	public String GetRSAExponent()
	{
		return RSAExponent;
	}

	public String GetRSAModul()
	{
		return RSAModul;
	}

	/**
	 * Returns the same array the constructor received, not a copy.
	 */
	public byte[] GetRequest()
	{
		return requestData;
	}

	public int GetRequestType()
	{
		return requestType;
	}

	public String GetSignIssuer()
	{
		return signIssuer;
	}

	public String GetSignSerial()
	{
		return signSerial;
	}

	public String GetSubjAddress()
	{
		return subjAddress;
	}

	public String GetSubjCN()
	{
		return subjCN;
	}

	public String GetSubjCountry()
	{
		return subjCountry;
	}

	public String GetSubjDNS()
	{
		return subjDNS;
	}

	public String GetSubjDRFOCode()
	{
		return subjDRFOCode;
	}

	public String GetSubjEDRPOUCode()
	{
		return subjEDRPOUCode;
	}

	public String GetSubjEMail()
	{
		return subjEMail;
	}

	public String GetSubjFullName()
	{
		return subjFullName;
	}

	public String GetSubjLocality()
	{
		return subjLocality;
	}

	public String GetSubjNBUCode()
	{
		return subjNBUCode;
	}

	public String GetSubjOCode()
	{
		return subjOCode;
	}

	public String GetSubjOUCode()
	{
		return subjOUCode;
	}

	public String GetSubjOrg()
	{
		return subjOrg;
	}

	public String GetSubjOrgUnit()
	{
		return subjOrgUnit;
	}

	public String GetSubjPhone()
	{
		return subjPhone;
	}

	public String GetSubjSPFMCode()
	{
		return subjSPFMCode;
	}

	public String GetSubjState()
	{
		return subjState;
	}

	public int GetSubjSubType()
	{
		return subjSubType;
	}

	public String GetSubjTitle()
	{
		return subjTitle;
	}

	/**
	 * Meaningful only when IsSubjTypeAvail returns true.
	 */
	public int GetSubjType()
	{
		return subjType;
	}

	public String GetSubjUNZR()
	{
		return subjUNZR;
	}

	public String GetSubjUserCode()
	{
		return subjUserCode;
	}

	public String GetSubject()
	{
		return subject;
	}

	/**
	 * When false, the certificate Dates still exist but hold whatever the arrays contained.
	 */
	public boolean IsCertTimesAvail()
	{
		return certTimesAvail;
	}

	public boolean IsPrivKeyTimesAvail()
	{
		return privKeyTimesAvail;
	}

	public boolean IsSelfSigned()
	{
		return selfSigned;
	}

	public boolean IsSimple()
	{
		return simple;
	}

	public boolean IsSubjTypeAvail()
	{
		return subjTypeAvail;
	}
}

/*
 * Decides which key media the signing library may use, from an optional XML settings file that
 * EndUserResourceExtractor supplies. Initialize reads that file once and caches the result in
 * static fields: whether the file exists, its root element, and whether a "type" element named
 * "всі" lifts all limits. Each public check calls Initialize first, so the checks work in any call
 * order. They deny everything when the file is missing or fails to parse. Otherwise a type is
 * allowed only if listed, and its device elements, if any, must include the asked-for device.
 */
package com.tordera.certificateAuthority.endUser.libraries.signJava;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class EndUserKeyMediaAccessChecker
{
	/**
	 * Shared cache for all callers; Initialize is synchronized, so the fields are filled by one
	 * thread before any check reads them.
	 */
	private static boolean			isInitialized;					// налаштування вже зчитано
	private static boolean			isSettingsFileExist;			// файл налаштувань знайдено
	private static boolean			isNoRestrictions;				// дозволено всі носії, обмежень нема
	private static Element			settingsRootElement;			// кореневий елемент файлу налаштувань
	

	/**
	 * Counts every descendant with this tag, not just direct children, because
	 * getElementsByTagName searches the whole subtree.
	 */
	private static int GetChildCount(Element parent, String strTagName)
	{
		NodeList childList = parent.getElementsByTagName(strTagName);
		return childList.getLength();
	}
	
	/**
	 * Returns the first descendant in document order whose attribute equals the value, or null if
	 * none does.
	 */
	private static Node GetNodeWithAttribute(final Element parent, final String strTagName, final String strAttributeName, final String strAttributeValue)
	{
		NodeList childList = parent.getElementsByTagName(strTagName);
		int count = childList.getLength();
		for (int i = 0; i < count; i ++)
		{
			Node child = childList.item(i);
			Node attr = child.getAttributes().getNamedItem(strAttributeName);
			if (attr != null && strAttributeValue.equals(attr.getNodeValue()))
				return child;
		}
		return null;
	}

	/**
	 * Matches on the text of the element's first child, so a device given as a nested element
	 * rather than plain text will not match.
	 */
	private static Node GetNodeWithValue(final Element parent, final String strTagName, final String strValue)
	{
		NodeList childList = parent.getElementsByTagName(strTagName);
		int count = childList.getLength();
		for (int i = 0; i < count; i ++)
		{
			Node child = childList.item(i);
			if (strValue.equals(child.getFirstChild().getNodeValue()))
				return child;
		}
		return null;
	}

	public static synchronized void Initialize()
	{
		if (isInitialized)
		{
			return;
		}
		// Set before the file is looked up, so a missing or unparsable file is not tried again on
		// later calls.
		isInitialized = true;
		InputStream inSettings = EndUserResourceExtractor.GetSettingsFile("PermittedKeyMedias.xml");
		if (inSettings == null)
		{
			return;
		}
		isSettingsFileExist = true;
		Element root = null;
		try
		{
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			try
			{
				// Turns off external entities so parsing reads only the file itself; a parser that
				// rejects these features throws, and parsing then goes on with its defaults.
				dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
				dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			}
			catch (Exception e)
			{
				// парсер не підтримує ці можливості
			}
			dbf.setExpandEntityReferences(false);
			DocumentBuilder db = dbf.newDocumentBuilder();
			Document doc = db.parse(inSettings);
			root = doc.getDocumentElement();
			// Assigned only after parsing succeeds, so a parse exception leaves
			// settingsRootElement null and every check returns false.
			settingsRootElement = root;
			if (root == null)
				return;
			// A "type" element named "всі" anywhere in the document allows every medium.
			Node node = GetNodeWithAttribute(root, "type", "name", "всі");		// чи є "всі"
			isNoRestrictions = (node != null);	// обмежень нема
		}
		catch (Exception e)
		{
			return;
		}
	}

	/**
	 * перевірка, чи можна зчитувати дефолтний двійковий контейнер
	 */
	public static boolean IsBinaryKeyPermitted()
	{
		// The device is null, so this passes only when the binary type lists no device elements;
		// otherwise comparing null throws and the catch returns false.
		return IsKeyMediaPermitted("двійкові дані", null);
	}

	/**
	 * перевірка, чи дозволено носій ключа вказаного типу та пристрою
	 */
	public static boolean IsKeyMediaPermitted(String strType, String strDevice)
	{
		Initialize();
		// No settings file means no medium is allowed, rather than all of them.
		if (! isSettingsFileExist)
			return false;
		if (settingsRootElement == null)
			return false;
		if (isNoRestrictions)
			return true;

		Element root = settingsRootElement;
		Node node;
		try
		{
			node = GetNodeWithAttribute(root, "type", "name", strType);	// чи є strType, напр. "двійкові дані"
			if (node == null)
				return false;	// вказаний носій не дозволено
			// A listed type with no device elements accepts any device.
			int childCount = GetChildCount((Element)node, "device");
			if (childCount == 0)
				return true;	// дозволено будь-який
			node = GetNodeWithValue((Element)node, "device", strDevice);	// чи є strDevice
		}
		catch (Exception e)
		{
			return false;
		}
		if (node == null)
			return false;		// вказаний девайс для цього носія не дозволено
		return true;
	}

	/**
	 * перевірка, чи можна викликати форму вибору носія
	 */
	public static boolean IsSelectKeyMediaPermitted()
	{
		Initialize();
		if (! isSettingsFileExist)
			return false;
		if (settingsRootElement == null)
			return false;
		// The media selection form is shown only under the "всі" setting, never when specific
		// types are listed.
		return isNoRestrictions;
	}
}

/*
 * Finds, unpacks, checks and loads the native libraries and data files of the signing component
 * for the current platform. A static initializer reads the OS and CPU from system properties and
 * picks one of four resource-name tables. It also decides whether the libraries are bundled in the
 * jar, sit beside the jar on disk, or must come from the system library path. ExtractResources
 * copies the files from the jar, or downloads and unpacks a platform zip resolved against
 * codebaseURL, into a versioned folder. It extracts again whenever a required file is missing or
 * fails its SHA-256 check against a hash resource. LoadLibrary and the optional preload then load
 * from that folder or by library name, so codebaseURL, path and preLoad must be set before either
 * call.
 */
package com.tordera.certificateAuthority.endUser.libraries.signJava;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.security.CodeSource;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

@SuppressWarnings("unchecked")
public class EndUserResourceExtractor {
	/**
	 * Base against which the platform zip name is resolved when the first required library is not
	 * in the jar; the static initializer sets it to null, so a caller sets it before
	 * ExtractResources.
	 */
	public static URL codebaseURL = null;

	/**
	 * When true, ExtractResources loads every .dll, .so and .dylib in list order after extraction;
	 * false unless SetPreLoad is called.
	 */
	private static boolean preLoad;
	private static boolean isWindows;
	private static boolean isSunOS;
	private static boolean isMacOS;
	private static boolean isFreeBSD;
	private static boolean isAIX;
	private static boolean isHPUX;
	private static boolean isAndroid;
	private static boolean isARM64;
	private static boolean isARM;
	private static boolean isSPARC;
	private static boolean isX86;
	/**
	 * True when the first required library was found in the jar under the platform location; this
	 * decides whether GetInstallPath adds a versioned subfolder and whether ExtractResources
	 * writes anything.
	 */
	private static boolean isExtractableResources;
	/**
	 * Chooses System.load with a full path over System.loadLibrary by bare name, in both
	 * LoadLibrary and PreLoadResource.
	 */
	private static boolean loadFromPath;
	/**
	 * Base directory for the install folder; empty means the JVM temp directory.
	 */
	private static String path;
	private static String version;
	/**
	 * Each table holds "required" and "optional" String arrays. Only required entries are
	 * hash-checked, and required[0] is the probe used to tell whether the jar bundles the
	 * libraries.
	 */
	private static final Map winResourcesNames;
	private static final Map nixResourcesNames;
	private static final Map macResourcesNames;
	private static final Map androidResourcesNames;

	static {
		// Defaults in force before detection; if detection throws, these values stay.
		EndUserResourceExtractor.isExtractableResources = true;
		EndUserResourceExtractor.loadFromPath = true;
		EndUserResourceExtractor.path = "";
		EndUserResourceExtractor.version = "1.3.153";
		winResourcesNames = Collections
				.unmodifiableMap((Map) new HashMap() {
					{
						this.put("required", new String[] {
								"EUSignJava.dll", "EUSignCP.dll", "CSPBase.dll",
								"CSPIBase.dll", "CSPExtension.dll", "PKIFormats.dll",
								"KM.dll", "CAConnectors.dll", "LDAPClient.dll",
								"RF.dll" });
						this.put("optional", new String[] {
								"CAGUI.dll", "KM.EKeyAlmaz1C.dll",
								"KM.EKeyCrystal1.dll", "KM.FileSystem.dll",
								"KM.TCTEllipseSCard.dll", "KM.PKCS11.dll",
								"KM.NCMGryada301.dll", "PKCS11.EKeyAlmaz1C.dll",
								"PKCS11.EKeyCrystal1.dll", "NCMGryada301.dll",
								"NCHostCP.dll", "DSTU4145Parameters.cap",
								"ECDHParameters.cap", "GOST28147SBox.cap",
								"PRNGParameters.cap", "RSAParameters.cap" });
					}
				});
		nixResourcesNames = Collections
				.unmodifiableMap((Map) new HashMap() {
					{
						this.put("required", new String[] {
								"libEUSignJavaUtils.so", "libosi.so",
								"libEUSignJava.so", "euscp.so", "cspb.so",
								"cspib.so", "cspe.so", "pkif.so", "km.so",
								"cac.so", "ldapc.so" });
						this.put("optional", new String[] {
								"cagui.so", "libusb.so", "km.ekc1.so",
								"ekc1.so", "km.eka1c.so", "km.fs.so",
								"km.ncmg301.so", "ncmg301.so", "nchcp.so",
								"km.pkcs11.so", "pkcs11.ekc1.so",
								"pkcs11.eka1c.so", "osplm.ini",
								"DSTU4145Parameters.cap", "ECDHParameters.cap",
								"GOST28147SBox.cap", "PRNGParameters.cap",
								"RSAParameters.cap" });
					}
				});
		macResourcesNames = Collections
				.unmodifiableMap((Map) new HashMap() {
					{
						this.put("required", new String[] {
								"libEUSignJavaUtils.dylib", "osi.dylib",
								"libEUSignJava.dylib", "euscp.dylib",
								"cspb.dylib", "cspib.dylib", "cspe.dylib",
								"pkif.dylib", "km.dylib", "cac.dylib",
								"ldapc.dylib" });
						this.put("optional", new String[] {
								"cagui.dylib", "cagui.bundle.zip",
								"libusb.dylib", "km.ekc1.dylib", "ekc1.dylib",
								"km.eka1c.dylib", "km.fs.dylib",
								"km.pkcs11.dylib", "pkcs11.ekc1.dylib",
								"pkcs11.eka1c.dylib", "osplm.ini",
								"DSTU4145Parameters.cap", "ECDHParameters.cap",
								"GOST28147SBox.cap", "PRNGParameters.cap",
								"RSAParameters.cap" });
					}
				});
		androidResourcesNames = Collections
				.unmodifiableMap((Map) new HashMap() {
					{
						this.put("required", new String[] {
								"libEUSignJavaUtils.so", "libosi.so",
								"libEUSignJava.so", "libeuscp.so",
								"libcspb.so", "libcspib.so", "libcspe.so",
								"libpkif.so", "libkm.so", "libcac.so",
								"libldapc.so" });
						this.put("optional", new String[] {
								"libcagui.so", "libusb.so", "libkm.ekc1.so",
								"libekc1.so", "libkm.eka1c.so",
								"libkm.fs.so", "libkm.pkcs11.so",
								"libpkcs11.ekc1.so",
								"libpkcs11.eka1c.so",
								"osplm.ini", "DSTU4145Parameters.cap",
								"ECDHParameters.cap", "GOST28147SBox.cap",
								"PRNGParameters.cap", "RSAParameters.cap" });
					}
				});
		EndUserResourceExtractor.codebaseURL = null;
		try {
			// Matching is on lowercase substrings, so "Windows 10" sets isWindows and "Mac OS X"
			// sets isMacOS.
			final String osName = System.getProperty("os.name").toLowerCase();
			final String osArch = System.getProperty("os.arch").toLowerCase();
			EndUserResourceExtractor.isWindows = osName.indexOf("win") >= 0;
			EndUserResourceExtractor.isSunOS = osName.indexOf("sunos") >= 0;
			EndUserResourceExtractor.isMacOS = osName.indexOf("mac") >= 0;
			EndUserResourceExtractor.isFreeBSD = osName.indexOf("freebsd") >= 0;
			EndUserResourceExtractor.isAIX = osName.indexOf("aix") >= 0;
			EndUserResourceExtractor.isHPUX = osName.indexOf("hp-ux") >= 0;
			EndUserResourceExtractor.isAndroid = GetIsAndroidSafe();
			EndUserResourceExtractor.isARM64 = osArch.indexOf("aarch64") >= 0;
			// Keeps ARM and ARM64 mutually exclusive, so later branches that test isARM first
			// never treat a 64-bit ARM as 32-bit.
			EndUserResourceExtractor.isARM = !EndUserResourceExtractor.isARM64
					&& osArch.indexOf("arm") >= 0;
			EndUserResourceExtractor.isSPARC = osArch.indexOf("sparc") >= 0;
			// Only these exact 32-bit names count as x86; any other architecture that is not ARM
			// or SPARC takes the 64-bit names in the folder, zip and resource paths.
			EndUserResourceExtractor.isX86 = ("x86".compareTo(osArch) == 0)
					|| ("i386".compareTo(osArch) == 0)
					|| ("i686".compareTo(osArch) == 0);
			// If EndUser extends Applet and the runtime is not Android, jar probing is skipped, so
			// both flags keep their true defaults and ExtractResources falls back to the download
			// when the jar lacks the libraries. A missing Applet class throws, which leaves this
			// false.
			boolean isApplet = false;
			try {
				isApplet = Class
						.forName("java.applet.Applet")
						.isAssignableFrom(EndUser.class);
			} catch (Exception ex) {
			}
			if (EndUserResourceExtractor.isAndroid || !isApplet) {
				final String resourcesLocation = GetResourcesLocation();
				final String resourceNameCheck = ((String[]) GetResources()
						.get("required"))[0];
				// Probes, for example, "/Libraries/Win/EUSignJava.dll"; on Android the location is
				// still "/libs/..." here because isExtractableResources is still true while it is
				// computed.
				EndUserResourceExtractor.isExtractableResources = IsResourceExistsInJar(resourcesLocation
						+ "/" + resourceNameCheck);
				if (!EndUserResourceExtractor.isExtractableResources) {
					// Without bundled libraries, loading falls back to System.loadLibrary unless
					// the libraries are found beside the jar below.
					EndUserResourceExtractor.loadFromPath = false;
				}
				if (!EndUserResourceExtractor.isExtractableResources
						&& !EndUserResourceExtractor.isAndroid) {
					// For a jar in /opt/app this checks /opt/app/libEUSignJavaUtils.so on Unix. If
					// it is found, path points there, and because nothing is extractable
					// GetInstallPath returns that directory unchanged for full-path loading.
					final String jarLibraryPath = GetJarLibraryPath();
					if (jarLibraryPath != null
							&& IsResourceExistsInFileSystem(jarLibraryPath + "/"
									+ resourceNameCheck)) {
						EndUserResourceExtractor.path = jarLibraryPath;
						EndUserResourceExtractor.loadFromPath = true;
					}
				}
			}
		} catch (Exception ex2) {
			// Fallback when a property read fails (a null property makes toLowerCase throw):
			// assume 32-bit Windows. Flags set before the failure, such as isMacOS, keep their
			// values.
			EndUserResourceExtractor.isWindows = true;
			EndUserResourceExtractor.isSPARC = false;
			EndUserResourceExtractor.isAIX = false;
			EndUserResourceExtractor.isHPUX = false;
			EndUserResourceExtractor.isARM = false;
			EndUserResourceExtractor.isARM64 = false;
			EndUserResourceExtractor.isX86 = true;
			EndUserResourceExtractor.isAndroid = false;
		}
	}

	private static boolean CheckFileHash(final String folder,
			final String file) {
		int hashLen = 0;
		int i = 0;
		final byte[] buffer = new byte[1024];
		try {
			final InputStream fileStream = new FileInputStream(new File(folder
					+ "/" + file));
			int len;
			final MessageDigest sha = MessageDigest.getInstance("SHA-256");
			while ((len = fileStream.read(buffer)) != -1) {
				sha.update(buffer, 0, len);
			}
			final byte[] nativeHash = sha.digest();
			fileStream.close();
			final InputStream hashStream = EndUserResourceExtractor.class.getResourceAsStream("/Hashes/" + file
					+ ".hash");
			hashLen = nativeHash.length;
			final byte[] jiniHash = new byte[hashLen];
			// A hash resource longer than the 32-byte digest is rejected at once; a shorter one
			// leaves zero bytes at the end of jiniHash.
			while ((len = hashStream.read(buffer)) != -1) {
				i += len;
				if (i > hashLen) {
					hashStream.close();
					return false;
				}
				// Places each chunk after the earlier ones, so reads of 20 and then 12 bytes land
				// at offsets 0 and 20.
				System.arraycopy(buffer, 0, jiniHash, i - len, len);
			}
			hashStream.close();
			return Arrays.equals(nativeHash, jiniHash);
		} catch (Exception ex) {
			return false;
		}
	}

	/**
	 * True only if every required file exists and matches its hash; optional files are never
	 * checked, so a damaged optional file does not trigger extraction.
	 */
	private static boolean CheckRequiredResources(final String folder) {
		final String[] rsrc = (String[]) GetResources().get("required");
		for (int i = 0; i < rsrc.length; ++i) {
			if (!IsResourceExistsInFileSystem(folder + "/" + rsrc[i])
					|| !CheckFileHash(folder, rsrc[i])) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Synchronized so concurrent callers never write the same folder at once. Returns the install
	 * folder whether or not anything was written.
	 */
	public static synchronized String ExtractResources() throws Exception {
		final String folder = GetInstallPath();
		final String resLocation = GetResourcesLocation();
		final String[] rsrc = GetResourcesNames();
		final File folderFile = new File(folder);
		// Writes files only when the folder is missing or a required file is absent or altered; a
		// folder that passes the check is reused as it is.
		if (EndUserResourceExtractor.isExtractableResources
				&& (!folderFile.exists() || !CheckRequiredResources(folder))) {
			// mkdir creates only the last path component, so the parent (the temp directory or
			// path) must already exist.
			folderFile.mkdir();
			try {
				// The copy runs when the first name exists in the jar. WriteResourceToFile skips
				// names that are absent, so optional files the jar lacks are simply left out.
				if (IsResourceExistsInJar(resLocation + "/" + rsrc[0])) {
					for (int j = 0; j < rsrc.length; ++j) {
						WriteResourceToFile(resLocation + "/" + rsrc[j], folder
								+ "/" + rsrc[j]);
					}
				} else {
					// Otherwise the platform zip, such as "EUSignJavaLibs.Nix.64.zip", is
					// downloaded and unpacked into the folder.
					WriteResourcesToPath(new URL(
							EndUserResourceExtractor.codebaseURL,
							GetLibrariesZipFileName()), folder);
				}
				// Nested archives such as cagui.bundle.zip are unpacked into a sibling folder
				// named without ".zip".
				for (int j = 0; j < rsrc.length; ++j) {
					final String res = folder + "/" + rsrc[j];
					if (res.endsWith(".zip") && IsResourceExistsInFileSystem(res)) {
						UnzipFile(res);
					}
				}
			} catch (Exception ex) {
				// Removes the partial folder before rethrowing, so the next call starts extraction
				// from an empty state.
				RemoveDirectory(folderFile);
				throw ex;
			}
		}
		// With loadFromPath false the names are resolved under the jar location, and
		// PreLoadResource loads them by library name instead of by file.
		if (EndUserResourceExtractor.preLoad) {
			String loc = resLocation;
			if (EndUserResourceExtractor.loadFromPath) {
				loc = folder;
			}
			for (int i = 0; i < rsrc.length; ++i) {
				PreLoadResource(loc + "/" + rsrc[i]);
			}
		}
		return folder;
	}

	/**
	 * With path empty and tmpdir "/tmp" on 64-bit Linux this gives "/tmp/EUSign-x64-1.3.153";
	 * ARM64 also takes "-x64-". When nothing is extractable the base directory is returned as is.
	 */
	public static String GetInstallPath() {
		String folder;
		if (EndUserResourceExtractor.path.equals("")) {
			folder = System.getProperty("java.io.tmpdir");
		} else {
			folder = EndUserResourceExtractor.path;
		}
		if (!EndUserResourceExtractor.isExtractableResources) {
			return folder;
		}
		if (folder.charAt(folder.length() - 1) != '/') {
			folder += "/";
		}
		folder += "EUSign";
		if (EndUserResourceExtractor.isARM) {
			folder += "-arm-";
		} else if (EndUserResourceExtractor.isSPARC) {
			folder += "-sparc-";
		} else if (EndUserResourceExtractor.isX86) {
			folder += "-x86-";
		} else {
			folder += "-x64-";
		}
		return folder + EndUserResourceExtractor.version;
	}

	/**
	 * Each property is tried on its own, so a missing one (null throws on toLowerCase) does not
	 * stop the others from detecting Android.
	 */
	private static boolean GetIsAndroidSafe() {
		boolean res = false;
		try {
			res |= (System.getProperty("java.vendor").toLowerCase()
					.indexOf("android") >= 0);
		} catch (Exception ex) {
		}
		try {
			res |= (System.getProperty("java.runtime.name").toLowerCase()
					.indexOf("android") >= 0);
		} catch (Exception ex2) {
		}
		try {
			res |= (System.getProperty("java.specification.vendor").toLowerCase()
					.indexOf("android") >= 0);
		} catch (Exception ex3) {
		}
		return res;
	}

	/**
	 * Returns the directory holding the jar or class folder, with any trailing '/' removed so
	 * callers can append "/name"; any failure, such as a null code source, gives null.
	 */
	private static String GetJarLibraryPath() {
		try {
			final CodeSource codeSource = EndUserResourceExtractor.class
					.getProtectionDomain().getCodeSource();
			final File jarFile = new File(codeSource.getLocation().toURI()
					.getPath());
			String path = jarFile.getParentFile().getPath();
			if (path.charAt(path.length() - 1) == '/') {
				path = path.substring(0, path.length() - 1);
			}
			return path;
		} catch (Exception ex) {
			return null;
		}
	}

	/**
	 * Windows x86 gives "EUSignJavaLibs.Win.zip", Linux x86_64 gives "EUSignJavaLibs.Nix.64.zip",
	 * and Android gives an empty name. The same name is used for the hash resource lookup.
	 */
	private static String GetLibrariesZipFileName() {
		if (EndUserResourceExtractor.isAndroid) {
			return "";
		}
		String resourcesLocation;
		if (EndUserResourceExtractor.isWindows) {
			resourcesLocation = "EUSignJavaLibs.Win";
		} else if (EndUserResourceExtractor.isMacOS) {
			resourcesLocation = "EUSignJavaLibs.Mac";
		} else {
			resourcesLocation = "EUSignJavaLibs.Nix";
		}
		if (EndUserResourceExtractor.isSunOS) {
			resourcesLocation += ".SunOS";
		} else if (EndUserResourceExtractor.isFreeBSD) {
			resourcesLocation += ".FreeBSD";
		} else if (EndUserResourceExtractor.isAIX) {
			resourcesLocation += ".AIX";
		} else if (EndUserResourceExtractor.isHPUX) {
			resourcesLocation += ".HPUX";
		}
		if (EndUserResourceExtractor.isARM) {
			resourcesLocation += ".arm";
		} else if (EndUserResourceExtractor.isSPARC) {
			resourcesLocation += ".sparc";
		} else if (!EndUserResourceExtractor.isX86) {
			resourcesLocation += ".64";
		}
		return resourcesLocation + ".zip";
	}

	public static String GetPath() {
		return EndUserResourceExtractor.path;
	}

	public static boolean GetPreLoad() {
		return EndUserResourceExtractor.preLoad;
	}

	/**
	 * Windows and Mac are tested before Android, and every other system, including Solaris,
	 * FreeBSD, AIX and HP-UX, shares the Unix table.
	 */
	private static Map GetResources() {
		if (EndUserResourceExtractor.isWindows) {
			return EndUserResourceExtractor.winResourcesNames;
		}
		if (EndUserResourceExtractor.isMacOS) {
			return EndUserResourceExtractor.macResourcesNames;
		}
		if (EndUserResourceExtractor.isAndroid) {
			return EndUserResourceExtractor.androidResourcesNames;
		}
		return EndUserResourceExtractor.nixResourcesNames;
	}

	/**
	 * Android arm64 with bundled libraries gives "/libs/arm64-v8a"; Solaris on SPARC gives
	 * "/Libraries/Nix/SunOS/sparc".
	 */
	private static String GetResourcesLocation() {
		String resourcesLocation;
		if (EndUserResourceExtractor.isWindows) {
			resourcesLocation = "/Libraries/Win";
		} else if (EndUserResourceExtractor.isMacOS) {
			resourcesLocation = "/Libraries/Mac";
		} else if (EndUserResourceExtractor.isAndroid) {
			// The Android result depends on isExtractableResources, so it can differ between the
			// static initializer and later calls.
			if (EndUserResourceExtractor.isExtractableResources) {
				resourcesLocation = "/libs";
			} else {
				resourcesLocation = "/lib";
			}
		} else {
			resourcesLocation = "/Libraries/Nix";
		}
		if (EndUserResourceExtractor.isSunOS) {
			resourcesLocation += "/SunOS";
		} else if (EndUserResourceExtractor.isFreeBSD) {
			resourcesLocation += "/FreeBSD";
		} else if (EndUserResourceExtractor.isAIX) {
			resourcesLocation += "/AIX";
		} else if (EndUserResourceExtractor.isHPUX) {
			resourcesLocation += "/HPUX";
		}
		if (EndUserResourceExtractor.isAndroid) {
			if (EndUserResourceExtractor.isARM) {
				resourcesLocation += "/armeabi";
			} else if (EndUserResourceExtractor.isARM64) {
				resourcesLocation += "/arm64-v8a";
			} else if (EndUserResourceExtractor.isX86) {
				resourcesLocation += "/x86";
			} else {
				resourcesLocation += "/x86_64";
			}
		} else if (EndUserResourceExtractor.isARM) {
			resourcesLocation += "/arm";
		} else if (EndUserResourceExtractor.isSPARC) {
			resourcesLocation += "/sparc";
		} else if (!EndUserResourceExtractor.isX86) {
			resourcesLocation += "/64";
		}
		return resourcesLocation;
	}

	/**
	 * Required names come first, so index 0 is the same probe file used during detection and in
	 * ExtractResources.
	 */
	private static String[] GetResourcesNames() {
		final Map resources = GetResources();
		final String[] required = (String[]) resources.get("required");
		final String[] optional = (String[]) resources.get("optional");
		final String[] result = new String[required.length
				+ optional.length];
		System.arraycopy(required, 0, result, 0, required.length);
		System.arraycopy(optional, 0, result, required.length,
				optional.length);
		return result;
	}

	/**
	 * Gives null when the settings resource is absent or the lookup throws.
	 */
	public static InputStream GetSettingsFile(final String fileName) {
		try {
			return EndUserResourceExtractor.class.getResourceAsStream("/Settings/" + fileName);
		} catch (Exception ex) {
			return null;
		}
	}

	public static boolean IsExtractableResources() {
		return EndUserResourceExtractor.isExtractableResources;
	}

	private static boolean IsResourceExistsInFileSystem(final String resource) {
		if (new File(resource).exists()) {
			return true;
		}
		return false;
	}

	private static boolean IsResourceExistsInJar(final String resource) {
		return EndUserResourceExtractor.class.getResourceAsStream(resource) != null;
	}

	public static boolean IsWindows() {
		return EndUserResourceExtractor.isWindows;
	}

	/**
	 * On Linux, "EUSignJava" resolves to GetInstallPath() + "/libEUSignJava.so". With extractable
	 * resources, ExtractResources must already have filled that folder.
	 */
	public static void LoadLibrary(final String libName) {
		if (EndUserResourceExtractor.loadFromPath) {
			System.load(GetInstallPath() + "/"
					+ MapLibraryName(libName));
		} else {
			System.loadLibrary(libName);
		}
	}

	/**
	 * Mac and Android, and AIX, get fixed names here in place of the platform default; for
	 * example, "km" on Mac becomes "libkm.dylib".
	 */
	public static String MapLibraryName(final String libName) {
		if (EndUserResourceExtractor.isMacOS) {
			return "lib" + libName + ".dylib";
		}
		if (EndUserResourceExtractor.isAIX || EndUserResourceExtractor.isAndroid) {
			return "lib" + libName + ".so";
		}
		return System.mapLibraryName(libName);
	}

	/**
	 * Returns quietly for missing files and for anything that is not a native library, such as
	 * .ini, .cap and .zip files.
	 */
	private static void PreLoadResource(final String resource)
			throws Exception {
		if (EndUserResourceExtractor.loadFromPath) {
			if (!IsResourceExistsInFileSystem(resource)) {
				return;
			}
		} else if (!IsResourceExistsInJar(resource)) {
			return;
		}
		if (resource.indexOf(".dll") < 0 && resource.indexOf(".so") < 0
				&& resource.indexOf(".dylib") < 0) {
			return;
		}
		if (EndUserResourceExtractor.loadFromPath) {
			System.load(resource);
		} else {
			// Derives the bare library name from the path (47 is the code of '/'), so
			// "/libs/arm64-v8a/libkm.so" becomes "km" for System.loadLibrary.
			String fname = resource.substring(resource.lastIndexOf(47) + 1,
					resource.lastIndexOf("."));
			if (fname.startsWith("lib")) {
				fname = fname.substring(3);
			}
			System.loadLibrary(fname);
		}
		// After the utility library loads on a non-Windows system, the native side's current
		// directory is set to the install folder; failures are ignored.
		if (!(EndUserResourceExtractor.isWindows)
				&& ((EndUserResourceExtractor.isMacOS && resource
						.indexOf("libEUSignJavaUtils.dylib") >= 0)
						|| resource
								.indexOf("libEUSignJavaUtils.so") >= 0)) {
			try {
				final EndUserLibraryUtils lu = new EndUserLibraryUtils();
				lu.SetCurrentDirectory(GetInstallPath());
			} catch (Exception ex) {
			}
		}
	}

	/**
	 * Deletes children depth-first, because a directory can only be deleted once empty, and throws
	 * FileNotFoundException as soon as any delete fails.
	 */
	private static void RemoveDirectory(final File folder) throws IOException {
		if (folder.isDirectory()) {
			final File[] files = folder.listFiles();
			for (int i = 0; i < files.length; ++i) {
				RemoveDirectory(files[i]);
			}
		}
		if (!folder.delete()) {
			throw new FileNotFoundException();
		}
	}

	/**
	 * Affects only later GetInstallPath calls, so it must come before ExtractResources and
	 * LoadLibrary; it replaces any jar directory found at startup.
	 */
	public static void SetPath(final String path) {
		EndUserResourceExtractor.path = path;
	}

	public static void SetPreLoad(final boolean preLoad) {
		EndUserResourceExtractor.preLoad = preLoad;
	}

	/**
	 * Delegates to the native utility library on non-Windows systems only; gives false on Windows
	 * or when the call throws.
	 */
	public static boolean SetUSBDevice(final int idVendor, final byte[] deviceMap) {
		if (!EndUserResourceExtractor.isWindows) {
			try {
				final EndUserLibraryUtils lu = new EndUserLibraryUtils();
				return lu.SetUSBDevice(idVendor, deviceMap);
			} catch (Exception ex) {
				return false;
			}
		}
		return false;
	}

	/**
	 * Unpacks into a folder named after the archive minus its last four characters, so
	 * ".../cagui.bundle.zip" goes to ".../cagui.bundle".
	 */
	public static void UnzipFile(final String zipFile) throws Exception {
		int len = 0;
		final byte[] buffer = new byte[1024];
		final File file = new File(zipFile);
		final ZipFile zf = new ZipFile(file);
		final String folderName = zipFile.substring(0, zipFile.length() - 4);
		new File(folderName).mkdir();
		final Enumeration<? extends ZipEntry> e = zf.entries();
		while (e.hasMoreElements()) {
			final ZipEntry ze = (ZipEntry) e.nextElement();
			final File f = new File(folderName, ze.getName());
			if (ze.isDirectory()) {
				f.mkdir();
			} else {
				final BufferedInputStream in = new BufferedInputStream(zf.getInputStream(ze));
				final BufferedOutputStream out = new BufferedOutputStream(
						new FileOutputStream(f), 1024);
				while ((len = in.read(buffer, 0, 1024)) != -1) {
					out.write(buffer, 0, len);
				}
				out.close();
				in.close();
			}
		}
	}

	/**
	 * A missing resource is skipped without error, which lets optional files the jar lacks be left
	 * out.
	 */
	private static void WriteResourceToFile(final String resource, final String file)
			throws Exception {
		final byte[] buffer = new byte[1024];
		final InputStream is = EndUserResourceExtractor.class.getResourceAsStream(resource);
		if (is == null) {
			return;
		}
		final File f = new File(file);
		final BufferedOutputStream out = new BufferedOutputStream(
				new FileOutputStream(f));
		int len = 0;
		while ((len = is.read(buffer)) != -1) {
			out.write(buffer, 0, len);
		}
		out.close();
	}

	/**
	 * Opens the URL through FirebasePerfUrlConnection.openStream and copies its bytes to the file.
	 */
	private static void WriteResourceToFile(final URL url, final String file)
			throws Exception {
		final byte[] buffer = new byte[1024];
		final InputStream is = FirebasePerfUrlConnection.openStream(url);
		final File f = new File(file);
		final BufferedOutputStream out = new BufferedOutputStream(
				new FileOutputStream(f));
		int len = 0;
		while ((len = is.read(buffer)) != -1) {
			out.write(buffer, 0, len);
		}
		out.close();
		is.close();
	}

	/**
	 * Downloads the platform zip into the folder and checks it against /Hashes/<zip name>.hash. A
	 * mismatch throws IOException, so ExtractResources removes the folder. The entries are then
	 * written straight into the folder under their entry names.
	 */
	private static void WriteResourcesToPath(final URL resourcesUrl,
			final String folder) throws Exception {
		final String librantiLibrariesFile = folder + "/" + GetLibrariesZipFileName();
		WriteResourceToFile(resourcesUrl, librantiLibrariesFile);
		int len = 0;
		final byte[] buffer = new byte[1024];
		if (!CheckFileHash(folder, GetLibrariesZipFileName())) {
			throw new IOException();
		}
		final InputStream is = new FileInputStream(new File(
				librantiLibrariesFile));
		final ZipInputStream zis = new ZipInputStream(is);
		ZipEntry ze;
		while ((ze = zis.getNextEntry()) != null) {
			final String zipEntryName = ze.getName();
			final File f = new File(folder + "/" + zipEntryName);
			final BufferedOutputStream out = new BufferedOutputStream(
					new FileOutputStream(f));
			while ((len = zis.read(buffer)) != -1) {
				out.write(buffer, 0, len);
			}
			out.close();
			zis.closeEntry();
		}
		zis.close();
	}
}

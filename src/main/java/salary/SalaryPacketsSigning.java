/*
 * A single call sends a packet's signature with its session, salt, signature type and packet data,
 * and emits a Boolean result.
 */
package salary;

import java.util.Map;

import io.reactivex.Single;

/**
 * Sends the signatures of a salary packet (implemented by quarivia.sign.QuariViaSigner).
 */
public interface SalaryPacketsSigning {

    Single<Boolean> signPacket(String sessionId, String salt, String signature, String signatureType,
                               Map<String, String> packetData);
}

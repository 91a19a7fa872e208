package org.welnovel.messenger

/**
 * The server's half of a key exchange: the session key encrypted with the app's RSA public key
 * (Base64) and the id the server keeps it under. errno is "ERR_OK" when it went well.
 */
class ExchgPubKey {
    var errno: String = ""
    var data: Data = Data()

    class Data {
        var publickey: String = ""
        var pubkeyid: String = ""
    }
}

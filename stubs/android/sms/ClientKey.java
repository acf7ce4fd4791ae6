// Stand-in for Play services' Api.ClientKey: identifies the client of one API.
package sms;

public final class ClientKey {
}

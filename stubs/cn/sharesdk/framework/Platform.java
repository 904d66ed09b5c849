package cn.sharesdk.framework;

/**
 * Plain stand-in for ShareSDK's share platform (not served): only its name.
 */
public class Platform {
	private final String name;

	public Platform(String name) {
		this.name = name;
	}
}

// Stand-in for the clean-MVP library's navigator (page jumps of a presenter's UI).
package com.weltetia.cleanmvp.presenter;

public class BaseNavigator {
}

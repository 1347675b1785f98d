/* Stand-in for libcocos2dcpp.so, the Cocos2d-x engine and the game's C++ scenes, which are not rebuilt: it only loads. */

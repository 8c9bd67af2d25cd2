/* Stand-in for the game's native library, which is not part of this project: an empty one. */

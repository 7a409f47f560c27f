package qj

/** The lesson's score as a fraction of the full score, 0 to 1. */
class Origin {
    var fraction: Float = 0f
}

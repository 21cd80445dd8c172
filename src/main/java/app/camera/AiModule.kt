package app.camera

/** The module an AI camera scan is for; the camera route carries its name (AppRoutes.Route.DEFAULT). */
enum class AiModule {
    FILLUP,
    SERVICE,
    /** No module given yet (AiCameraViewModel's mode before the route argument arrives). */
    DEFAULT
}
